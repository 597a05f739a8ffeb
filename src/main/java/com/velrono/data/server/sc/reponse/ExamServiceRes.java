package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** The services that come with a bought course. */
public class ExamServiceRes extends BaseRes implements Serializable {
    public List<Data> data;

    public static class Data implements Serializable {
        public int serviceType;
        public String name;
        public String description;
        /** Where the service stands for the user. */
        public String statusText;
    }
}
