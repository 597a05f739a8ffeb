/*
 * Fetches course categories and question boxes through ApiClient for a DataCallback. Each method
 * builds a PaperAnswerCallback whose getType gives Gson the full generic list type to parse into.
 * It then sends a request carrying the environment tag of the caller's BaseRequest2; that object
 * itself is not sent.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.request.CategoryBoxRequest;
import com.lorlanex.android.tiku.net.request.CategoryRequest2;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.List;

import callback.DataCallback;

/**
 * Loads the exam categories from the server.
 */
public class CategoryLoader {

    /**
     * One shared instance; nothing here keeps state between calls.
     */
    private static final CategoryLoader INSTANCE = new CategoryLoader();

    public static CategoryLoader getInstance() {
        return INSTANCE;
    }

    /** The categories of course courseId (all of them for ""); calls back a List of Course (each a Categories). */
    public void loadCategories(Context context, BaseRequest2 baseRequest, DataCallback dataCallback, String courseId) {
        PaperAnswerCallback callback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                // The anonymous TypeToken subclass keeps List<Course> past erasure, where a plain
                // List.class would lose the element type.
                return new TypeToken<List<Course>>() {
                }.getType();
            }
        };
        ApiClient.execute(new CategoryRequest2(courseId).withEnvironment(baseRequest.getEnvironmentTag()), callback);
    }

    /** The question boxes (subjects) of exam courseId; calls back a List of QuestionBox. */
    public void loadQuestionBoxes(Context context, BaseRequest2 baseRequest, DataCallback dataCallback, String courseId) {
        PaperAnswerCallback callback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<QuestionBox>>() {
                }.getType();
            }
        };
        // The box request also carries the signed-in user's passport, read from the context.
        ApiClient.execute(new CategoryBoxRequest(UserHelper.getUserPassport(context), null, courseId)
                .withEnvironment(baseRequest.getEnvironmentTag()), callback);
    }
}
