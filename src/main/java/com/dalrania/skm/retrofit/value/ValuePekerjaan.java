/*
 * A read-only element of the occupation list reply, holding an id and the name shown for it.
 */
package com.dalrania.skm.retrofit.value;

/**
 * One element of showPekerjaan.
 */
public class ValuePekerjaan {
    private Integer id;
    private String nm_pekerjaan;

    public Integer getId() {
        return id;
    }

    public String getNm_pekerjaan() {
        return nm_pekerjaan;
    }
}
