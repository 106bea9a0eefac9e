/*
 * Carries one answer option from the server as a plain bean with a getter and setter per field and
 * no other logic: its order, label, detail text, icon, score and status.
 */
package com.dalrania.skm.retrofit.value;

public class ValueJawabanResponden{
    private Integer id;
    private Integer generate_pertanyaan_id;
    /**
     * Position of the option, kept as returned; nothing here sorts by it, so any display order is
     * up to the caller.
     */
    private Integer urutan_jawaban;
    private String nm_jawaban;
    private String detail_jawaban;
    private String icon;
    /**
     * ValueNilaiJawaban stores nilai as an Integer, but here the score is a String, so any total
     * built from these options must parse each value first.
     */
    private String nilai;
    private Integer status;
    /**
     * Both timestamps stay as the raw strings from the response; nothing here parses or validates
     * them.
     */
    private String created_at;
    private String updated_at;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGenerate_pertanyaan_id() {
        return generate_pertanyaan_id;
    }

    public void setGenerate_pertanyaan_id(Integer generate_pertanyaan_id) {
        this.generate_pertanyaan_id = generate_pertanyaan_id;
    }

    public Integer getUrutan_jawaban() {
        return urutan_jawaban;
    }

    public void setUrutan_jawaban(Integer urutan_jawaban) {
        this.urutan_jawaban = urutan_jawaban;
    }

    public String getNm_jawaban() {
        return nm_jawaban;
    }

    public void setNm_jawaban(String nm_jawaban) {
        this.nm_jawaban = nm_jawaban;
    }

    public String getDetail_jawaban() {
        return detail_jawaban;
    }

    public void setDetail_jawaban(String detail_jawaban) {
        this.detail_jawaban = detail_jawaban;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
