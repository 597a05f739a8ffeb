package com.zaltenex.newclass.storage;

/**
 * One entry point to the app's local stores.
 */
public final class StorageFacade {

    private static final StorageFacade INSTANCE = new StorageFacade();

    private final CategoryStorage categoryStorage = new CategoryStorage();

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

    /** The stored courses, as the homework screens name them. */
    public CourseDao getCourseStorage() {
        return courseDao;
    }
}
