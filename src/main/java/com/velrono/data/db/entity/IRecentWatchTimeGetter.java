package com.velrono.data.db.entity;

/**
 * A play record that knows when it was last watched, so records of different kinds can be compared.
 */
public interface IRecentWatchTimeGetter {

    long getRecentWatchTime();
}
