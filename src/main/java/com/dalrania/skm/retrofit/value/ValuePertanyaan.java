/*
 * Models one entry of the list getPertanyaan returns for a layanan_id. It holds an agency id,
 * nm_layanan, population figures, status and timestamps, plus generate_id and a nested
 * ValueGenerate object.
 */
package com.dalrania.skm.retrofit.value;

public class ValuePertanyaan {
    private Integer id;
    private Integer dinas_id;
    private String nm_layanan;
    private Integer status;
    private String created_at;
    private String updated_at;
    /**
     * Both population counts are Integer wrappers, so either may be null when the response leaves
     * it out.
     */
    private Integer populasi;
    private Integer sample_populasi;
    /**
     * generate_id and generate come from the same response, but nothing here keeps them in step:
     * setting one leaves the other unchanged.
     */
    private Integer generate_id;
    private Integer kategori_id;
    /**
     * Filled along with the entry, and null when the response carries no generate object, so
     * callers must check it before reading from it.
     */
    private ValueGenerate generate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDinas_id() {
        return dinas_id;
    }

    public void setDinas_id(Integer dinas_id) {
        this.dinas_id = dinas_id;
    }

    public String getNm_layanan() {
        return nm_layanan;
    }

    public void setNm_layanan(String nm_layanan) {
        this.nm_layanan = nm_layanan;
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

    public Integer getPopulasi() {
        return populasi;
    }

    public void setPopulasi(Integer populasi) {
        this.populasi = populasi;
    }

    public Integer getSample_populasi() {
        return sample_populasi;
    }

    public void setSample_populasi(Integer sample_populasi) {
        this.sample_populasi = sample_populasi;
    }

    public Integer getGenerate_id() {
        return generate_id;
    }

    public void setGenerate_id(Integer generate_id) {
        this.generate_id = generate_id;
    }

    public Integer getKategori_id() {
        return kategori_id;
    }

    public void setKategori_id(Integer kategori_id) {
        this.kategori_id = kategori_id;
    }

    public ValueGenerate getGenerate() {
        return generate;
    }

    public void setGenerate(ValueGenerate generate) {
        this.generate = generate;
    }
}
