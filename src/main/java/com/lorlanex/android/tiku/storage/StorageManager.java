package com.lorlanex.android.tiku.storage;

import com.lorlanex.android.tiku.storage.bean.Area;
import com.lorlanex.android.tiku.storage.dao.AreaDao;

import java.util.List;

/**
 * The exam areas kept in the app's database (table AREA). Valid once the app has opened the
 * database.
 */
public class StorageManager {

    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    private AreaDao areaDao() {
        return DbProxy.last().getDaoSession().getAreaDao();
    }

    /** Saves the area, replacing the one with its id. */
    public void save(Area area) {
        areaDao().insertOrReplace(area);
    }

    public void saveAll(List<Area> areas) {
        areaDao().insertOrReplaceInTx(areas);
    }

    public List<Area> loadAll() {
        return areaDao().loadAll();
    }

    public void deleteAll() {
        areaDao().deleteAll();
    }

    /** The areas matching the SQL where-clause, its values given as parameters. */
    public List<Area> queryRaw(String where, String... selectionArgs) {
        return areaDao().queryRaw(where, selectionArgs);
    }
}
