package com.lorlanex.android.tiku.dataconverter;

import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Course;
import com.lorlanex.android.tiku.storage.bean.CourseSecond;

import java.util.ArrayList;
import java.util.List;

/** Turns category lists into the shapes requests and pages want. */
public final class CategoryConverter {

    private CategoryConverter() {
    }

    /** The ids of the given categories, in order; null for a null list. */
    public static List<Long> toCategoryIds(List<Categories> categories) {
        if (categories == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>(categories.size());
        for (Categories category : categories) {
            if (category != null && category.getId() != null) {
                ids.add(category.getId());
            }
        }
        return ids;
    }

    /** The exams (level-2 courses) of the course tree, in order, as list headers; empty for a null list. */
    public static List<CourseSecond> toCourseSeconds(List<Course> courses) {
        List<CourseSecond> seconds = new ArrayList<>();
        if (courses == null) {
            return seconds;
        }
        for (Course course : courses) {
            if (course != null && course.getId() != null && course.getLevel() != null && course.getLevel() == 2) {
                CourseSecond second = new CourseSecond();
                second.id = course.getId();
                second.name = course.getName();
                seconds.add(second);
            }
        }
        return seconds;
    }
}
