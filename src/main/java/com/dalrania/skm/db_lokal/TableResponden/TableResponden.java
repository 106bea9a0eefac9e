/*
 * Describes the local respondent table. The constants give the table and column names that
 * TableRespondenOperation builds its SQL from, CREATE_TABLE is the statement that creates the
 * table, and the fields with their getters and setters hold one row in memory. The column order in
 * CREATE_TABLE matters, because getAllResponden reads its SELECT * results by position.
 */
package com.dalrania.skm.db_lokal.TableResponden;

public class TableResponden {
    public static final String TABLE_NAME = "lokal_tb_responden";
    public static final String COLUMN_ID = "id";

    public static final String COLUMN_JENIS_KELAMIN = "jenis_kelamin";
    public static final String COLUMN_PENDIDIKAN = "pendidikan";
    public static final String COLUMN_PEKERJAAN = "pekerjaan";
    public static final String COLUMN_TAHUN_KELAHIRAN = "tahun_kelahiran";
    public static final String COLUMN_ID_LAYANAN = "id_layanan";
    public static final String COLUMN_NIK = "nik";

    private int id;
    private String jenis_kelamin;
    private String pendidikan;
    private String pekerjaan;
    /**
     * Kept as a string to match the TEXT column, so no numeric check is made on the year here.
     */
    private String tahun_kelahiran;
    private int id_layanan;
    private String nik;
    /**
     * Columns in order are id, jenis_kelamin, pendidikan, pekerjaan, tahun_kelahiran, id_layanan
     * and nik. SQLite assigns id when an insert passes null, and AUTOINCREMENT stops it from
     * reusing the ids of deleted rows. Reordering or adding a column here shifts the indexes 0 to
     * 6 that getAllResponden reads.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME
                    + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                    + "," + COLUMN_JENIS_KELAMIN + " TEXT"
                    + "," + COLUMN_PENDIDIKAN + " TEXT"
                    + "," + COLUMN_PEKERJAAN + " TEXT"
                    + "," + COLUMN_TAHUN_KELAHIRAN + " TEXT"
                    + "," + COLUMN_ID_LAYANAN + " INTEGER"
                    + "," + COLUMN_NIK + " TEXT"
                    + ")";

    public TableResponden() {
    }

    /**
     * Sets all seven fields exactly as given, with no validation or null checks.
     */
    public TableResponden(int id, String jenis_kelamin, String pendidikan, String pekerjaan, String tahun_kelahiran, int id_layanan, String nik) {
        this.id = id;
        this.jenis_kelamin = jenis_kelamin;
        this.pendidikan = pendidikan;
        this.pekerjaan = pekerjaan;
        this.tahun_kelahiran = tahun_kelahiran;
        this.id_layanan = id_layanan;
        this.nik = nik;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJenis_kelamin() {
        return jenis_kelamin;
    }

    public void setJenis_kelamin(String jenis_kelamin) {
        this.jenis_kelamin = jenis_kelamin;
    }

    public String getPendidikan() {
        return pendidikan;
    }

    public void setPendidikan(String pendidikan) {
        this.pendidikan = pendidikan;
    }

    public String getPekerjaan() {
        return pekerjaan;
    }

    public void setPekerjaan(String pekerjaan) {
        this.pekerjaan = pekerjaan;
    }

    public String getTahun_kelahiran() {
        return tahun_kelahiran;
    }

    public void setTahun_kelahiran(String tahun_kelahiran) {
        this.tahun_kelahiran = tahun_kelahiran;
    }

    public int getId_layanan() {
        return id_layanan;
    }

    public void setId_layanan(int id_layanan) {
        this.id_layanan = id_layanan;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }
}
