/*
 * Creates and opens the local SQLite database "lokal_db" with three tables: respondents, questions
 * and survey answers. Raising DATABASE_VERSION makes onUpgrade drop all three tables and recreate
 * them empty, so any stored rows are lost.
 */
package com.dalrania.skm.db_lokal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "lokal_db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE lokal_tb_responden(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,jenis_kelamin TEXT,pendidikan TEXT,pekerjaan TEXT,tahun_kelahiran TEXT,id_layanan INTEGER,nik TEXT)");
        // TablePertanyaanOperation.getAllPertanyaan reads this table by column index 0 to 12, so
        // changing the column order here changes what each map key receives.
        db.execSQL("CREATE TABLE lokal_tb_pertanyaan(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id_layanan INTEGER,layanan TEXT,id_dinas INTEGER,nama_dinas TEXT,id_unsur_pelayanan INTEGER,unsur_pelayanan TEXT,id_pertanyaan INTEGER,pertanyaan TEXT,jawaban_1 TEXT,jawaban_2 TEXT,jawaban_3 TEXT,jawaban_4 TEXT)");
        db.execSQL("CREATE TABLE lokal_tb_survei(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,id_layanan INTEGER,id_pertanyaan INTEGER,id_responden INTEGER,jawaban TEXT,id_unsur_pelayanan INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS lokal_tb_responden");
        db.execSQL("DROP TABLE IF EXISTS lokal_tb_pertanyaan");
        db.execSQL("DROP TABLE IF EXISTS lokal_tb_survei");
        onCreate(db);
    }

    /**
     * Opening a writable database may create the tables through onCreate, or run onUpgrade, on the
     * first call.
     */
    public SQLiteDatabase getWriteTable() {
        return this.getWritableDatabase();
    }
}
