/*
 * Response that lists what can be downloaded for one product: its id and name, its lesson videos
 * and its teaching files. Each resource carries its own id, size, downloadUrl and grouping ids.
 * This lets videos and handouts be listed and fetched separately.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadListRes extends BaseRes implements Serializable {
    public CourseDownloadDetail data;

    public static class CourseDownloadDetail implements Serializable {
        public int productId;
        public String productName;
        public List<VideoResourcesDTO> videoResources;
        public List<TeachingFileResourcesDTO> teachingFileResources;

        /** A lesson video that can be downloaded. */
        public static class VideoResourcesDTO implements Serializable {
            public int id;
            public int lessonId;
            public int categoryId;
            public int groupId;
            /**
             * This is a boxed Integer, so unlike the int useType of teaching files it can be null
             * when absent.
             */
            public Integer useType;
            public String showVideoName;
            public long videoLength;
            public long size;
            public String downloadUrl;
            public String videoCover;
        }

        /** A teaching file (handout) that can be downloaded. */
        public static class TeachingFileResourcesDTO implements Serializable {
            public int id;
            public String resourceName;
            public long size;
            public String downloadUrl;
            public int firstCategory;
            public int secondCategory;
            public int groupId;
            public int useType;
        }
    }
}
