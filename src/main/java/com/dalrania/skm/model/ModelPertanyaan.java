/*
 * Holds one question row read back from the local question table as a plain mutable bean. The
 * setters take the service, agency, service element, question and four answer texts. The getters
 * read back only the element id, the question id, the question text and the answers.
 */
package com.dalrania.skm.model;

/**
 * One question read back from the local question table, with its four answer texts.
 */
public class ModelPertanyaan {
    /**
     * The ids are boxed Integers, so an id that was never set stays null rather than becoming 0.
     */
    private Integer id_layanan;
    private String layanan;
    private Integer id_dinas;
    private String nama_dinas;
    /**
     * This is the id of the service element (unsur pelayanan) the question belongs to, and it is
     * both set and read back.
     */
    private Integer id_unsur_pelayanan;
    private String unsur_pelayanan;
    private Integer id_pertanyaan;
    private String pertanyaan;
    /**
     * These are the four answer texts, first to fourth. Each setter stores exactly what it is
     * given, null included, with no check or trimming.
     */
    private String jawaban1;
    private String jawaban2;
    private String jawaban3;
    private String jawaban4;

    public void setId_layanan(Integer id_layanan) {
        this.id_layanan = id_layanan;
    }

    public void setLayanan(String layanan) {
        this.layanan = layanan;
    }

    public void setId_dinas(Integer id_dinas) {
        this.id_dinas = id_dinas;
    }

    public void setNama_dinas(String nama_dinas) {
        this.nama_dinas = nama_dinas;
    }

    public Integer getId_unsur_pelayanan() {
        return id_unsur_pelayanan;
    }

    public void setId_unsur_pelayanan(Integer id_unsur_pelayanan) {
        this.id_unsur_pelayanan = id_unsur_pelayanan;
    }

    public void setUnsur_pelayanan(String unsur_pelayanan) {
        this.unsur_pelayanan = unsur_pelayanan;
    }

    public Integer getId_pertanyaan() {
        return id_pertanyaan;
    }

    public void setId_pertanyaan(Integer id_pertanyaan) {
        this.id_pertanyaan = id_pertanyaan;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public String getJawaban1() {
        return jawaban1;
    }

    public void setJawaban1(String jawaban1) {
        this.jawaban1 = jawaban1;
    }

    public String getJawaban2() {
        return jawaban2;
    }

    public void setJawaban2(String jawaban2) {
        this.jawaban2 = jawaban2;
    }

    public String getJawaban3() {
        return jawaban3;
    }

    public void setJawaban3(String jawaban3) {
        this.jawaban3 = jawaban3;
    }

    public String getJawaban4() {
        return jawaban4;
    }

    public void setJawaban4(String jawaban4) {
        this.jawaban4 = jawaban4;
    }
}
