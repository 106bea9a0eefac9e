/*
 * Holds the single answer option that getNilaiJawaban returns for a question id and answer label.
 * It has the same fields as ValueJawabanResponden, except that the score is numeric.
 */
package com.dalrania.skm.retrofit.value;

public class ValueNilaiJawaban {
    private Integer id;
    private Integer generate_pertanyaan_id;
    private Integer urutan_jawaban;
    private String nm_jawaban;
    private String detail_jawaban;
    private String icon;
    /**
     * An Integer, so callers can add scores directly. It is null when the response has no score,
     * and unboxing it then throws a NullPointerException.
     */
    private Integer nilai;
    /**
     * A bare Integer with no named constants here, so its meaning rests entirely on the codes the
     * server sends.
     */
    private Integer status;
    /**
     * Created and updated times are left as raw strings.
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

    public Integer getNilai() {
        return nilai;
    }

    public void setNilai(Integer nilai) {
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
