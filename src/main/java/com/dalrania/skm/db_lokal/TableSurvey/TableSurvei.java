/*
 * Describes the local table of survey answers. The constants name the table and its columns,
 * CREATE_TABLE is the statement that creates it, and the fields with their getters and setters
 * hold one answer row. TableSurveiOperation builds its statements from these names and reads query
 * results by column position, so the column order in CREATE_TABLE is part of that contract.
 */
package com.dalrania.skm.db_lokal.TableSurvey;

public class TableSurvei {
    public static final String TABLE_NAME = "lokal_tb_survei";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ID_LAYANAN = "id_layanan";
    public static final String COLUMN_ID_PERTANYAAN = "id_pertanyaan";
    public static final String COLUMN_ID_RESPONDEN = "id_responden";
    public static final String COLUMN_JAWABAN = "jawaban";
    public static final String COLUMN_ID_UNSUR_PELAYANAN = "id_unsur_pelayanan";

    private int id;
    private int id_layanan;
    private int id_pertanyaan;
    private int id_responden;
    /**
     * The only string field, matching the one TEXT column.
     */
    private String jawaban;
    private int id_unsur_pelayanan;

    /**
     * Columns in order are id, id_layanan, id_pertanyaan, id_responden, jawaban and
     * id_unsur_pelayanan, which match indexes 0 to 5 in getAllSurvei. Only jawaban is TEXT and the
     * rest are INTEGER, so SQLite's type affinity stores text such as '0' written into them as the
     * number 0.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME
                    + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                    + "," + COLUMN_ID_LAYANAN + " INTEGER"
                    + "," + COLUMN_ID_PERTANYAAN + " INTEGER"
                    + "," + COLUMN_ID_RESPONDEN + " INTEGER"
                    + "," + COLUMN_JAWABAN + " TEXT"
                    + "," + COLUMN_ID_UNSUR_PELAYANAN + " INTEGER"
                    + ")";

    public TableSurvei() {
    }

    /**
     * Sets all six fields exactly as given, with no checks.
     */
    public TableSurvei(int id, int id_layanan, int id_pertanyaan, int id_responden, String jawaban, int id_unsur_pelayanan) {
        this.id = id;
        this.id_layanan = id_layanan;
        this.id_pertanyaan = id_pertanyaan;
        this.id_responden = id_responden;
        this.jawaban = jawaban;
        this.id_unsur_pelayanan = id_unsur_pelayanan;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_layanan() {
        return id_layanan;
    }

    public void setId_layanan(int id_layanan) {
        this.id_layanan = id_layanan;
    }

    public int getId_pertanyaan() {
        return id_pertanyaan;
    }

    public void setId_pertanyaan(int id_pertanyaan) {
        this.id_pertanyaan = id_pertanyaan;
    }

    public int getId_responden() {
        return id_responden;
    }

    public void setId_responden(int id_responden) {
        this.id_responden = id_responden;
    }

    public String getJawaban() {
        return jawaban;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public int getId_unsur_pelayanan() {
        return id_unsur_pelayanan;
    }

    public void setId_unsur_pelayanan(int id_unsur_pelayanan) {
        this.id_unsur_pelayanan = id_unsur_pelayanan;
    }


}
