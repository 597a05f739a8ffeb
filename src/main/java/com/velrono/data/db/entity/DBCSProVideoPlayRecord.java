/*
 * Entity of a play-record row mapped by DBCSProVideoPlayRecordDao; getRecentWatchTime reports
 * watchTime, and id stays null until the row is inserted.
 */
package com.velrono.data.db.entity;

import java.io.Serializable;
import java.util.List;

public class DBCSProVideoPlayRecord implements Serializable, IRecentWatchTimeGetter {
    public Long id;
    public int categoryId;
    public long goodsId;
    public int lastPlayPosition;
    public long productId;
    public long safeLessonIdId;
    public long userId;
    public long watchTime;

    @Override
    public long getRecentWatchTime() {
        return watchTime;
    }
}
