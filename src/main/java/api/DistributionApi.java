package api;

import com.lorlanex.android.distribution.data.response.DistributionRealApplyStatusRes;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The promotion (distribution) programme's services: the user's real-name application.
 */
public interface DistributionApi {

    @GET("/distribution/realApply/status")
    Observable<DistributionRealApplyStatusRes> getRealApplyStatus(@Query("zaltenex_token") String token);

    /**
     * Saves the application; the ID-card photos go as files, or, when unchanged since the last
     * application, as the image addresses among the fields (a null part is left out).
     */
    @Multipart
    @POST("/distribution/realApply/save")
    Observable<BaseRes> saveRealApply(@Query("zaltenex_token") String token, @PartMap Map<String, RequestBody> fields,
                                      @Part MultipartBody.Part cardFrontFile, @Part MultipartBody.Part cardBackFile);
}
