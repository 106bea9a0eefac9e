/*
 * Reads and writes lokal_tb_survei. insertTableSurvei adds one answer row, getAllSurvei returns
 * all rows as maps from column name to string value, and deleteAllRecord clears the table. Each
 * call builds a new DBHelper from the given Context and closes its database before returning.
 */
package com.dalrania.skm.db_lokal.TableSurvey;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalrania.skm.db_lokal.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableSurveiOperation {
    private DBHelper helper;

    public TableSurveiOperation() {

    }

    public void insertTableSurvei(
            Context context,
            int id_layanan,
            int id_pertanyaan,
            String jawaban,
            int id_unsur_pelayanan) {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // id gets null so that SQLite assigns it, and id_responden is written as the fixed value
        // '0', which the INTEGER column stores as 0. Only the remaining four ? placeholders are
        // bound, in array order.
        db.execSQL("INSERT INTO " + TableSurvei.TABLE_NAME +
                " (" +
                TableSurvei.COLUMN_ID + ", " +
                TableSurvei.COLUMN_ID_LAYANAN + ", " +
                TableSurvei.COLUMN_ID_PERTANYAAN + ", " +
                TableSurvei.COLUMN_ID_RESPONDEN + ", " +
                TableSurvei.COLUMN_JAWABAN + ", " +
                TableSurvei.COLUMN_ID_UNSUR_PELAYANAN + ") VALUES (" +
                "null" + ", ?, ?, '0', ?, ?)",
                new Object[]{id_layanan, id_pertanyaan, jawaban, id_unsur_pelayanan});
        db.close();
    }

    public List<HashMap<String, String>> getAllSurvei(Context context) {
        helper = new DBHelper(context);
        List<HashMap<String, String>> mapList = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TableSurvei.TABLE_NAME, null);

        // On an empty table moveToFirst returns false, which gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // Positions 0 to 5 follow TableSurvei.CREATE_TABLE, and integer columns come back
                // in their string form.
                map.put("id", cursor.getString(0));
                map.put("id_layanan", cursor.getString(1));
                map.put("id_pertanyaan", cursor.getString(2));
                map.put("id_responden", cursor.getString(3));
                map.put("jawaban", cursor.getString(4));
                map.put("id_unsur_pelayanan", cursor.getString(5));
                mapList.add(map);
            } while (cursor.moveToNext());
        }

        // Logs the whole list, so the values of every row, jawaban included, reach the log.
        Log.e("select sqlite ", "" + mapList);
        cursor.close();
        db.close();
        return mapList;
    }

    public void deleteAllRecord(Context context) {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // With no WHERE clause, every row is removed.
        db.execSQL("delete from " + TableSurvei.TABLE_NAME);
        db.close();
    }
}
