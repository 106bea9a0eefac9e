/*
 * Holds the summary getIKM returns for one agency: respondent and service counts as Integers, and
 * the index value and its grade as Strings.
 */
package com.dalrania.skm.retrofit.value;

public class ValueIKM{
    /**
     * Wrapper types stay null when the response omits a value, so unboxing either count to int
     * would then throw a NullPointerException.
     */
    private Integer total_responden;
    private Integer total_layanan;
    /**
     * Kept as text, so the caller must parse it before any arithmetic or comparison.
     */
    private String nilai_ikm;
    private String nilai_mutu_ikm;
    private String nm_instansi;

    public Integer getTotal_responden() {
        return total_responden;
    }

    public void setTotal_responden(Integer total_responden) {
        this.total_responden = total_responden;
    }

    public Integer getTotal_layanan() {
        return total_layanan;
    }

    public void setTotal_layanan(Integer total_layanan) {
        this.total_layanan = total_layanan;
    }

    public String getNilai_ikm() {
        return nilai_ikm;
    }

    public void setNilai_ikm(String nilai_ikm) {
        this.nilai_ikm = nilai_ikm;
    }

    public String getNilai_mutu_ikm() {
        return nilai_mutu_ikm;
    }

    public void setNilai_mutu_ikm(String nilai_mutu_ikm) {
        this.nilai_mutu_ikm = nilai_mutu_ikm;
    }

    public String getNm_instansi() {
        return nm_instansi;
    }

    public void setNm_instansi(String nm_instansi) {
        this.nm_instansi = nm_instansi;
    }
}
