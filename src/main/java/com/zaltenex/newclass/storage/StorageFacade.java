/*
 * Holds one instance of each local store, all created with the facade. CourseStorage reads courses
 * through this facade's CourseDao, so both share one DAO and its table-ready flag.
 */
package com.zaltenex.newclass.storage;

/**
 * One entry point to the app's local stores.
 */
public final class StorageFacade {

    private static final StorageFacade INSTANCE = new StorageFacade();

    private final CategoryStorage categoryStorage = new CategoryStorage();
    private final CourseStorage courseStorage = new CourseStorage();

    private final CourseDao courseDao = new CourseDao();

    private StorageFacade() {
    }

    public static StorageFacade getInstance() {
        return INSTANCE;
    }

    public CategoryStorage getCategoryStorage() {
        return categoryStorage;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public CourseStorage getCourseStorage() {
        return courseStorage;
    }
}
