/*
 * Plain holder for one survey answer. It has the same six fields as TableSurvei, but no table
 * names or SQL, and exposes them through getters and setters.
 */
package com.dalrania.skm.model;

public class ModelSurvei {
    /**
     * Every int field is 0 until it is set, and only jawaban can be null.
     */
    private int id;
    private int id_layanan;
    private int id_pertanyaan;
    private int id_responden;
    private String jawaban;
    private int id_unsur_pelayanan;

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
