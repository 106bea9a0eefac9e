/*
 * Plain holder for a suggestion submission: a layanan id, a respondent id, the saran text and a
 * token, with getters and setters and no logic.
 */
package com.dalrania.skm.model;

public class ModelSaran {
    /**
     * Boxed Integer fields, so either id can be null until it is set. The fields are
     * package-private.
     */
    Integer id_layanan;
    Integer id_responden;
    String saran;
    String token;

    public Integer getId_layanan() {
        return id_layanan;
    }

    public void setId_layanan(Integer id_layanan) {
        this.id_layanan = id_layanan;
    }

    public Integer getId_responden() {
        return id_responden;
    }

    public void setId_responden(Integer id_responden) {
        this.id_responden = id_responden;
    }

    public String getSaran() {
        return saran;
    }

    public void setSaran(String saran) {
        this.saran = saran;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
