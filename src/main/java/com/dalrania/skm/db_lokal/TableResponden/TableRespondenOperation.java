/*
 * Reads and writes the lokal_tb_responden table through a DBHelper. insertTableResponden adds one
 * row, getAllResponden returns every row as a list of string maps keyed by column name, and
 * deleteAllRecord empties the table. Each method takes a Context, opens its own DBHelper and
 * database, and closes the database before returning, so the calls need no setup and no set order.
 */
package com.dalrania.skm.db_lokal.TableResponden;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalrania.skm.db_lokal.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TableRespondenOperation {
    /**
     * Replaced by a new DBHelper on every method call, so no state carries over from one call to
     * the next.
     */
    private DBHelper helper;

    public TableRespondenOperation() {
    }

    public void insertTableResponden(
            Context context,
            String jenis_kelamin,
            String pendidikan,
            String pekerjaan,
            String tahun_kelahiran,
            int id_layanan,
            String nik
    ) {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The literal null for id lets SQLite assign the next AUTOINCREMENT value. The six ?
        // placeholders are bound in order from the array, so the values go in as parameters and
        // are not spliced into the SQL text.
        db.execSQL("INSERT INTO " + TableResponden.TABLE_NAME +
                " (" +
                TableResponden.COLUMN_ID + ", " +
                TableResponden.COLUMN_JENIS_KELAMIN + ", " +
                TableResponden.COLUMN_PENDIDIKAN + ", " +
                TableResponden.COLUMN_PEKERJAAN + ", " +
                TableResponden.COLUMN_TAHUN_KELAHIRAN + ", " +
                TableResponden.COLUMN_ID_LAYANAN + ", " +
                TableResponden.COLUMN_NIK + ") VALUES (" +
                "null" + ", ?, ?, ?, ?, ?, ?)",
                new Object[]{jenis_kelamin, pendidikan, pekerjaan, tahun_kelahiran, id_layanan, nik});
        db.close();
    }

    public List<HashMap<String, String>> getAllResponden(Context context) {
        helper = new DBHelper(context);
        List<HashMap<String, String>> mapList = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TableResponden.TABLE_NAME, null);

        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // Indexes 0 to 6 follow the column order in TableResponden.CREATE_TABLE. Every
                // value, including the integer id and id_layanan, is read as a string.
                map.put("id", cursor.getString(0));
                map.put("jenis_kelamin", cursor.getString(1));
                map.put("pendidikan", cursor.getString(2));
                map.put("pekerjaan", cursor.getString(3));
                map.put("tahun_kelahiran", cursor.getString(4));
                map.put("id_layanan", cursor.getString(5));
                map.put("nik", cursor.getString(6));
                mapList.add(map);
            } while (cursor.moveToNext());
        }

        // Logs only the row count, so no nik reaches the log.
        Log.e("select sqlite ", "" + mapList.size());
        cursor.close();
        db.close();
        return mapList;
    }

    public void deleteAllRecord(Context context) {
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // With no WHERE clause every row is removed, and because of AUTOINCREMENT the next id
        // still continues after the highest one used.
        db.execSQL("delete from " + TableResponden.TABLE_NAME);
        db.close();
    }
}
