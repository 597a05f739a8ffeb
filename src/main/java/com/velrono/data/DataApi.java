package com.velrono.data;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Calls of the data layer that take more than one request body part.
 */
public final class DataApi {

    private DataApi() {
    }

    /**
     * Uploads the pictures as JPEG parts of one form, with the user's token, and gives their
     * addresses in the same order. A failed upload ends in an error.
     */
    public static Observable<List<String>> uploadImages(String token, List<Bitmap> bitmaps) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("zaltenex_token", token == null ? "" : token);
        for (int i = 0; i < bitmaps.size(); i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 90, out);
            builder.addFormDataPart("file", "image" + i + ".jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
        }
        return DataManager.getInstance().getEduServerApi().uploadImages(builder.build())
                .map(res -> {
                    if (!res.isSuccessful() || res.data == null) {
                        throw new IOException("image upload failed");
                    }
                    return res.data;
                });
    }
}
