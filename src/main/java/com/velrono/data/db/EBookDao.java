/*
 * Reads and writes the DBEBOOK table with raw SQL through the greenDAO session's database, keeping
 * one row per book and user. Each access first runs CREATE TABLE IF NOT EXISTS, so no separate
 * setup step is needed. saveEBook looks up the stored row with find, then deletes and re-inserts
 * it, carrying over the stored download id when the new book has none. updateDownloadId changes
 * only that column.
 */
package com.velrono.data.db;

import android.database.Cursor;

import com.velrono.data.db.entity.DBEBook;

import org.greenrobot.greendao.database.Database;

/** The e-books of each user (table DBEBOOK), with the download started for each book's file. */
public class EBookDao {

    /**
     * This column order is the index order find reads with positions 0 to 11 and the order of the
     * INSERT placeholders, so all three must change together.
     */
    private static final String COLUMNS = "BOOK_ID, USER_ID, PRODUCT_ID, BOOK_NAME, BOOK_RESOURCE_URL, BOOK_CONVER_URL, "
            + "BOOK_PUBLISH_TIME, BOOK_TYPE, END_TIME, IS_TRY, SORT, DOWNLOAD_ID";

    private Database db() {
        Database db = AppDatabase.getDaoSession().getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DBEBOOK\" (\"_id\" INTEGER PRIMARY KEY, \"BOOK_ID\" INTEGER, \"USER_ID\" INTEGER, "
                + "\"PRODUCT_ID\" INTEGER, \"BOOK_NAME\" TEXT, \"BOOK_RESOURCE_URL\" TEXT, \"BOOK_CONVER_URL\" TEXT, "
                + "\"BOOK_PUBLISH_TIME\" INTEGER, \"BOOK_TYPE\" INTEGER, \"END_TIME\" INTEGER, \"IS_TRY\" INTEGER, "
                + "\"SORT\" INTEGER, \"DOWNLOAD_ID\" INTEGER);");
        return db;
    }

    /** The user's stored row of the book; null when none is stored. */
    public DBEBook find(long bookId, Long userId) {
        // LIMIT 1 returns a single row even if duplicates exist, and with no ORDER BY the row
        // chosen is not fixed.
        Cursor cursor = db().rawQuery("SELECT " + COLUMNS + " FROM DBEBOOK WHERE BOOK_ID = ? AND USER_ID = ? LIMIT 1",
                new String[]{String.valueOf(bookId), String.valueOf(userId)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DBEBook book = new DBEBook();
            book.bookId = cursor.getLong(0);
            book.userId = cursor.getLong(1);
            book.productId = cursor.getLong(2);
            book.bookName = cursor.getString(3);
            book.bookResourceUrl = cursor.getString(4);
            book.bookConverUrl = cursor.getString(5);
            book.bookPublishTime = cursor.getLong(6);
            book.bookType = cursor.getInt(7);
            book.endTime = cursor.getLong(8);
            // saveEBook stores 0 or 1; any non-zero value reads as true.
            book.isTry = cursor.getInt(9) != 0;
            book.sort = cursor.getInt(10);
            book.downloadId = cursor.getLong(11);
            return book;
        } finally {
            cursor.close();
        }
    }

    /**
     * Stores the book as the user's, replacing the row it already has but keeping that row's
     * download id; returns the stored book.
     */
    public DBEBook saveEBook(DBEBook book, Long userId) {
        book.userId = userId;
        DBEBook stored = find(book.bookId, userId);
        if (stored != null) {
            // For example, a book from a fresh listing with downloadId 0 keeps the stored id 42,
            // so a started download is not lost; a positive id from the caller wins.
            if (book.downloadId <= 0) {
                book.downloadId = stored.downloadId;
            }
            // Deleting before the insert keeps one row per book and user, because the table's only
            // key is _id and nothing stops duplicate book and user pairs.
            db().execSQL("DELETE FROM DBEBOOK WHERE BOOK_ID = ? AND USER_ID = ?", new Object[]{book.bookId, userId});
        }
        db().execSQL("INSERT INTO DBEBOOK (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{book.bookId, userId, book.productId, book.bookName, book.bookResourceUrl, book.bookConverUrl,
                        book.bookPublishTime, book.bookType, book.endTime, book.isTry ? 1 : 0, book.sort, book.downloadId});
        return book;
    }

    /** Records the download started for the user's book. */
    public void updateDownloadId(long bookId, Long userId, long downloadId) {
        db().execSQL("UPDATE DBEBOOK SET DOWNLOAD_ID = ? WHERE BOOK_ID = ? AND USER_ID = ?",
                new Object[]{downloadId, bookId, userId});
    }
}
