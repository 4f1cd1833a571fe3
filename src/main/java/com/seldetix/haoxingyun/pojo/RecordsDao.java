/*
 * Keeps a list of distinct strings in a one-column SQLite table. addRecords inserts,
 * getRecordsList reads the rows back by id, isHasRecord tests whether a string is present, and
 * deleteAllRecords empties the table. A subclass passes another name and gets its own table and
 * file.
 */
package com.seldetix.haoxingyun.pojo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history: distinct strings in a local SQLite table, kept in the order first added.
 */
public class RecordsDao extends SQLiteOpenHelper {
    /**
     * Set only by the constructors and written straight into every SQL statement as the table
     * name.
     */
    private final String table;

    public RecordsDao(Context context) {
        this(context, "records");
    }

    /**
     * Each table lives in its own database file named after it.
     */
    protected RecordsDao(Context context, String table) {
        // Version 1 together with an empty onUpgrade means the schema created in onCreate is never
        // changed.
        super(context, table + ".db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on name is what lets addRecords skip duplicates.
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Oldest first.
     */
    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading throws. On an empty table the list
        // comes back empty, not null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM " + table + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public boolean isHasRecord(String record) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + table + " WHERE name = ?",
                new String[]{record})) {
            // moveToFirst is true only when at least one matching row exists.
            return cursor.moveToFirst();
        }
    }

    /**
     * A record already stored keeps its place.
     */
    public void addRecords(String record) {
        // A duplicate hits the UNIQUE constraint and is ignored, so its id and its place in the
        // list stay as they were.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO " + table + " (name) VALUES (?)", new Object[]{record});
    }

    public void deleteAllRecords() {
        // AUTOINCREMENT stops ids from being reused after this, so rows added later still sort
        // after each other in the order they were added.
        getWritableDatabase().execSQL("DELETE FROM " + table);
    }
}
