/*
 * Stores screen labels in one SQLite table keyed by company code and label key. updateLanguageData
 * swaps a company's whole set in a single transaction, and getTitleName looks up one label. Every
 * access goes through getInstance, which builds the helper from the static context given to
 * setContext, so setContext has to run before init or any lookup.
 */
package com.meldelia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelia.web.LangModel;

import java.util.Map;

/**
 * Keeps each company's screen labels in SQLite, opened with the application context that
 * MeldeliaApplication hands over at start.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {
    private static final String TABLE_LABELS = "labels";
    /**
     * Shared helper, rebuilt by getInstance when the context changes.
     */
    private static DatabaseAdapter instance;
    private static Context appContext;
    private final Context context;

    private DatabaseAdapter(Context context) {
        super(context, "labels.db", null, 1);
        this.context = context;
    }

    public static void init() {
        getInstance();
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static DatabaseAdapter getInstance() {
        // A new helper is made whenever the stored context is not the one the current helper was
        // built with, so a later setContext takes effect on the next call.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseAdapter(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LABELS + " (company_code TEXT NOT NULL, label_key TEXT NOT NULL, "
                + "label_value TEXT, PRIMARY KEY (company_code, label_key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every stored label and leaves an empty table; labels come back only
        // when updateLanguageData runs again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LABELS);
        onCreate(db);
    }

    /**
     * Replaces the labels of the company with those of the reply. A missing reply changes nothing.
     */
    public void updateLanguageData(LangModel langModel, String companyCode) {
        if (langModel == null || langModel.getResult() == null) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Deleting first removes keys that are missing from the new reply. An exception before
            // setTransactionSuccessful rolls back the delete and the inserts together, so the old
            // labels stay.
            db.delete(TABLE_LABELS, "company_code = ?", new String[]{companyCode});
            for (Map.Entry<String, String> label : langModel.getResult().entrySet()) {
                ContentValues values = new ContentValues();
                values.put("company_code", companyCode);
                values.put("label_key", label.getKey());
                values.put("label_value", label.getValue());
                db.insert(TABLE_LABELS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The company's label for the key, or "" when it has none.
     */
    public String getTitleName(String key, String companyCode) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT label_value FROM " + TABLE_LABELS
                + " WHERE company_code = ? AND label_key = ?", new String[]{companyCode, key})) {
            // A missing row and a stored NULL value both give "".
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        }
    }
}
