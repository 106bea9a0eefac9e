/*
 * A read-only element of the education list reply, holding an id and the name shown for it.
 */
package com.dalrania.skm.retrofit.value;

/**
 * One element of showPendidikan.
 */
public class ValuePendidikan {
    private Integer id;
    private String nm_pendidikan;

    public Integer getId() {
        return id;
    }

    public String getNm_pendidikan() {
        return nm_pendidikan;
    }
}
