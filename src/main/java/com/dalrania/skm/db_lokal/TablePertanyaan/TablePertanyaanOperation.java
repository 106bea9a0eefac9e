/*
 * Inserts into, reads all of and deletes all of the local question table. Each method creates a
 * new DBHelper from the given Context, opens the writable database, runs one statement and closes
 * the connection before returning. Rows are returned as maps from column name to the column's text
 * value.
 */
package com.dalrania.skm.db_lokal.TablePertanyaan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalrania.skm.db_lokal.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TablePertanyaanOperation {

    /**
     * Replaced on every call, so no database state is carried from one method call to the next.
     */
    private DBHelper helper;

    /**
     * The id values are boxed Integers; a null argument is bound as SQL NULL rather than failing
     * to unbox.
     */
    public void insertTablePertanyaan(Context context, Integer id_layanan, String layanan, Integer id_dinas, String nama_dinas, Integer id_unsur_pelayanan, String unsur_pelayanan, Integer id_pertanyaan, String pertanyaan, String jawaban_1, String jawaban_2, String jawaban_3, String jawaban_4){
        helper = new DBHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        //Statement SQL untuk insert data
        String query = "INSERT INTO "+TablePertanyaan.TABLE_NAME+" (id, id_layanan, layanan, id_dinas, nama_dinas, id_unsur_pelayanan, unsur_pelayanan,id_pertanyaan, pertanyaan, jawaban_1, jawaban_2, jawaban_3, jawaban_4) VALUES (null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        //Eksekusi perintah SQL
        db.execSQL(query, new Object[]{id_layanan, layanan, id_dinas, nama_dinas, id_unsur_pelayanan, unsur_pelayanan, id_pertanyaan, pertanyaan, jawaban_1, jawaban_2, jawaban_3, jawaban_4});
        // Closed right after the single insert; each call reopens the database through a new
        // helper.
        db.close();
    }

    public List<HashMap<String, String>> getAllPertanyaan(Context context) {
        helper = new DBHelper(context);
        List<HashMap<String, String>> query = new ArrayList<>();
        // A writable handle is used even though this only reads; the tables may be created on this
        // call if they do not exist yet.
        SQLiteDatabase db = helper.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TablePertanyaan.TABLE_NAME;
        //Method rawQuery digunakan untuk menampilkan semua query
        Cursor rs = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst() returns false and an empty list is returned.
        if (rs.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // getString returns an integer column as text, for example 5 becomes "5", and a
                // NULL column as null.
                map.put(TablePertanyaan.COLUMN_ID, rs.getString(0));
                map.put(TablePertanyaan.COLUMN_ID_LAYANAN, rs.getString(1));
                map.put(TablePertanyaan.COLUMN_LAYANAN, rs.getString(2));
                map.put(TablePertanyaan.COLUMN_ID_DINAS, rs.getString(3));
                map.put(TablePertanyaan.COLUMN_NAMA_DINAS, rs.getString(4));
                map.put(TablePertanyaan.COLUMN_ID_UNSUR_PELAYANAN, rs.getString(5));
                map.put(TablePertanyaan.COLUMN_UNSUR_PELAYANAN, rs.getString(6));
                map.put(TablePertanyaan.COLUMN_ID_PERTANYAAN, rs.getString(7));
                map.put(TablePertanyaan.COLUMN_PERTANYAAN, rs.getString(8));
                map.put(TablePertanyaan.COLUMN_JAWABAN_1, rs.getString(9));
                map.put(TablePertanyaan.COLUMN_JAWABAN_2, rs.getString(10));
                map.put(TablePertanyaan.COLUMN_JAWABAN_3, rs.getString(11));
                map.put(TablePertanyaan.COLUMN_JAWABAN_4, rs.getString(12));
                query.add(map);
            } while (rs.moveToNext());
        }
        // Logs the whole result list at error level on every call.
        Log.e("select sqlite ", "" + query);
        rs.close();
        db.close();
        return query;
    }

    public void deleteAllRecord(Context context) {
        helper = new DBHelper(context);
        //Untuk menghapus semua record, cukup jalankan query berikut:
        SQLiteDatabase db = helper.getWritableDatabase();
        // This removes the rows but does not reset the AUTOINCREMENT counter, so new rows get ids
        // that continue after the highest id used before.
        db.execSQL("delete from "+ TablePertanyaan.TABLE_NAME);
        db.close();
    }

}
