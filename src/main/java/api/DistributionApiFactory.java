package api;

import com.velrono.data.DataManager;
import com.velrono.data.ServerConfig;

/**
 * The promotion programme's service on the study-centre host, built on first use.
 */
public class DistributionApiFactory {

    private static DistributionApi sApi;

    public static synchronized DistributionApi get() {
        if (sApi == null) {
            sApi = DataManager.getInstance().createService(ServerConfig.BASE_URL, DistributionApi.class);
        }
        return sApi;
    }
}
