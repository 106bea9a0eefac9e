/*
 * Describes the local question table: its name, one constant per column, and a CREATE statement
 * built from them. It also defines a plain bean with one field per column. CREATE_TABLE matches
 * the literal schema in DBHelper.onCreate column for column, but the two are separate strings, so
 * a column change must be made in both places. Holding a TablePertanyaan object does not touch the
 * database on its own; TablePertanyaanOperation reads and writes the table directly with these
 * constants.
 */
package com.dalrania.skm.db_lokal.TablePertanyaan;

public class TablePertanyaan {
    /**
     * TablePertanyaanOperation builds its INSERT, SELECT and DELETE statements from this name.
     */
    public static final String TABLE_NAME = "lokal_tb_pertanyaan";
    /**
     * Filled in by SQLite through AUTOINCREMENT; the insert in TablePertanyaanOperation passes
     * null for it.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_ID_LAYANAN = "id_layanan";
    public static final String COLUMN_LAYANAN = "layanan";
    public static final String COLUMN_ID_DINAS = "id_dinas";
    public static final String COLUMN_NAMA_DINAS = "nama_dinas";
    public static final String COLUMN_ID_UNSUR_PELAYANAN = "id_unsur_pelayanan";
    public static final String COLUMN_UNSUR_PELAYANAN = "unsur_pelayanan";
    public static final String COLUMN_ID_PERTANYAAN = "id_pertanyaan";
    public static final String COLUMN_PERTANYAAN = "pertanyaan";
    /**
     * The four answer options for a question are kept as four separate text columns, not as a
     * child table.
     */
    public static final String COLUMN_JAWABAN_1 = "jawaban_1";
    public static final String COLUMN_JAWABAN_2 = "jawaban_2";
    public static final String COLUMN_JAWABAN_3 = "jawaban_3";
    public static final String COLUMN_JAWABAN_4 = "jawaban_4";

    /**
     * The column order here matches the index order 0 to 12 that getAllPertanyaan reads. For
     * example, index 7 is id_pertanyaan and index 9 is jawaban_1.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN_ID_LAYANAN + " INTEGER,"
            + COLUMN_LAYANAN + " TEXT,"
            + COLUMN_ID_DINAS + " INTEGER,"
            + COLUMN_NAMA_DINAS + " TEXT,"
            + COLUMN_ID_UNSUR_PELAYANAN + " INTEGER,"
            + COLUMN_UNSUR_PELAYANAN + " TEXT,"
            + COLUMN_ID_PERTANYAAN + " INTEGER,"
            + COLUMN_PERTANYAAN + " TEXT,"
            + COLUMN_JAWABAN_1 + " TEXT,"
            + COLUMN_JAWABAN_2 + " TEXT,"
            + COLUMN_JAWABAN_3 + " TEXT,"
            + COLUMN_JAWABAN_4 + " TEXT"
            + ")";

    /**
     * The integer columns are held as int, so a SQL NULL has no value of its own in this class and
     * would need to be mapped to a number such as 0 by whoever fills it.
     */
    private int id;
    private int id_layanan;
    private String layanan;
    private int id_dinas;
    private String nama_dinas;
    private int id_unsur_pelayanan;
    private String unsur_pelayanan;
    private int id_pertanyaan;
    private String pertanyaan;
    private String jawaban_1;
    private String jawaban_2;
    private String jawaban_3;
    private String jawaban_4;

    /**
     * Leaves every int field at 0 and every String field at null until the setters are called.
     */
    public TablePertanyaan() {
    }

    /**
     * Takes the row id as well, unlike insertTablePertanyaan, which lets SQLite choose it.
     */
    public TablePertanyaan(int id, int id_layanan, String layanan, int id_dinas, String nama_dinas, int id_unsur_pelayanan, String unsur_pelayanan, int id_pertanyaan, String pertanyaan, String jawaban_1, String jawaban_2, String jawaban_3, String jawaban_4) {
        this.id = id;
        this.id_layanan = id_layanan;
        this.layanan = layanan;
        this.id_dinas = id_dinas;
        this.nama_dinas = nama_dinas;
        this.id_unsur_pelayanan = id_unsur_pelayanan;
        this.unsur_pelayanan = unsur_pelayanan;
        this.id_pertanyaan = id_pertanyaan;
        this.pertanyaan = pertanyaan;
        this.jawaban_1 = jawaban_1;
        this.jawaban_2 = jawaban_2;
        this.jawaban_3 = jawaban_3;
        this.jawaban_4 = jawaban_4;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id here alters only this object. No method of this class writes the value back
     * to the table.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId_layanan() {
        return id_layanan;
    }

    public void setId_layanan(int id_layanan) {
        this.id_layanan = id_layanan;
    }

    public String getLayanan() {
        return layanan;
    }

    public void setLayanan(String layanan) {
        this.layanan = layanan;
    }

    public int getId_dinas() {
        return id_dinas;
    }

    public void setId_dinas(int id_dinas) {
        this.id_dinas = id_dinas;
    }

    public String getNama_dinas() {
        return nama_dinas;
    }

    public void setNama_dinas(String nama_dinas) {
        this.nama_dinas = nama_dinas;
    }

    public int getId_unsur_pelayanan() {
        return id_unsur_pelayanan;
    }

    public void setId_unsur_pelayanan(int id_unsur_pelayanan) {
        this.id_unsur_pelayanan = id_unsur_pelayanan;
    }

    public String getUnsur_pelayanan() {
        return unsur_pelayanan;
    }

    public void setUnsur_pelayanan(String unsur_pelayanan) {
        this.unsur_pelayanan = unsur_pelayanan;
    }

    public int getId_pertanyaan() {
        return id_pertanyaan;
    }

    public void setId_pertanyaan(int id_pertanyaan) {
        this.id_pertanyaan = id_pertanyaan;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public String getJawaban_1() {
        return jawaban_1;
    }

    public void setJawaban_1(String jawaban_1) {
        this.jawaban_1 = jawaban_1;
    }

    public String getJawaban_2() {
        return jawaban_2;
    }

    public void setJawaban_2(String jawaban_2) {
        this.jawaban_2 = jawaban_2;
    }

    public String getJawaban_3() {
        return jawaban_3;
    }

    public void setJawaban_3(String jawaban_3) {
        this.jawaban_3 = jawaban_3;
    }

    public String getJawaban_4() {
        return jawaban_4;
    }

    public void setJawaban_4(String jawaban_4) {
        this.jawaban_4 = jawaban_4;
    }
}
