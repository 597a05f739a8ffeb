/*
 * A container for review report types: the outer class has no fields, and ReviewKnowledgeList only
 * nests ReviewKnowledge, which holds one reviewed item with its homework count, checked flag,
 * minute text, resource name and type.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProReviewQuestionReport implements Serializable {

    public static class ReviewKnowledgeList implements Serializable {

        public static class ReviewKnowledge implements Serializable {
            public int homeWorkNum;
            public boolean isChecked;
            /**
             * The minutes are held as text, not as a number.
             */
            public String minute;
            public String resName;
            public int type;

            public int getHomeWorkNum() {
                return homeWorkNum;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public String getMinute() {
                return minute;
            }

            public String getResName() {
                return resName;
            }

            public int getType() {
                return type;
            }
        }
    }
}
