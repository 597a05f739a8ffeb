/*
 * Keeps an ordered list of materials for each category in a MATERIALE table that it handles with
 * raw SQL rather than a DAO. Every access goes through db(), which first creates the table if it
 * is missing, so databases made before the table existed still work. Saving replaces whole
 * categories and numbers the rows in list order, and reading returns them in that order. All the
 * other getters pass their call on to getMaterials.
 */
package com.lorlanex.android.tiku.storage;

import android.database.Cursor;

import com.lorlanex.android.tiku.storage.bean.Materiale;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The teaching materials (books) of each category, kept in the table MATERIALE so that the
 * pages can pick a material without a network.
 */
public class MaterialStorage {

    private static final String TABLENAME = "MATERIALE";

    private static final MaterialStorage INSTANCE = new MaterialStorage();

    public static MaterialStorage getInstance() {
        return INSTANCE;
    }

    private static Database db() {
        DbProxy proxy = DbProxy.last();
        if (proxy == null || proxy.getDaoSession() == null) {
            return null;
        }
        Database db = proxy.getDaoSession().getDatabase();
        // Runs on every call, and IF NOT EXISTS makes the repeats harmless. Only the id, the two
        // category ids and the sort position are stored, so any other field of a Materiale comes
        // back unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY,"
                + " \"CATEGORY_ID\" INTEGER, \"SAFE_CATEGORY_ID\" INTEGER, \"SORT\" INTEGER);");
        return db;
    }

    /** Replaces the stored materials of the categories these belong to with these, in order. */
    public void saveMaterials(List<? extends Materiale> materials) {
        Database db = db();
        if (db == null || materials == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (Materiale materiale : materials) {
                // All deletes run before any insert. A list that spans two categories therefore
                // replaces both in full, and a later insert never deletes rows that an earlier one
                // in the same save added.
                db.execSQL("DELETE FROM " + TABLENAME + " WHERE CATEGORY_ID = ?",
                        new Object[]{materiale.categoryId});
            }
            // SORT counts across the whole list. For A and B in category 1 and C in category 2, A
            // gets 0, B gets 1 and C gets 2, so the order within each category is kept.
            int sort = 0;
            for (Materiale materiale : materials) {
                db.execSQL("INSERT OR REPLACE INTO " + TABLENAME
                                + " (_id, CATEGORY_ID, SAFE_CATEGORY_ID, SORT) VALUES (?, ?, ?, ?)",
                        new Object[]{materiale.id, materiale.categoryId, materiale.safeCategory_id, sort++});
            }
            // Without this call, endTransaction rolls back, so an exception from any statement
            // leaves the old rows in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void save(List<? extends Materiale> materials) {
        saveMaterials(materials);
    }

    /** The stored materials of a category, in the order they were saved; empty when none. */
    public List<Materiale> getMaterials(String categoryId) {
        List<Materiale> materials = new ArrayList<>();
        Database db = db();
        if (db == null || categoryId == null) {
            return materials;
        }
        // The id is bound as text and compared with the INTEGER column, and SQLite's column
        // affinity converts text such as "12" to a number for the match.
        Cursor cursor = db.rawQuery("SELECT _id, CATEGORY_ID, SAFE_CATEGORY_ID FROM " + TABLENAME
                + " WHERE CATEGORY_ID = ? ORDER BY SORT", new String[]{categoryId});
        try {
            while (cursor.moveToNext()) {
                Materiale materiale = new Materiale();
                materiale.id = cursor.getLong(0);
                materiale.categoryId = cursor.getLong(1);
                materiale.safeCategory_id = cursor.getLong(2);
                materials.add(materiale);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return materials;
    }

    public List<Materiale> getMaterialsByCategoryId(String categoryId) {
        return getMaterials(categoryId);
    }

    public List<Materiale> getMaterialsByCategory(String categoryId) {
        return getMaterials(categoryId);
    }

    public List<Materiale> getMaterialList(String categoryId) {
        return getMaterials(categoryId);
    }

    public List<Materiale> queryByCategoryId(String categoryId) {
        return getMaterials(categoryId);
    }

    public List<Materiale> queryMaterials(String categoryId) {
        return getMaterials(categoryId);
    }
}
