/*
 * A read-only reply element filled from JSON. It holds a question's id, the id of the service
 * element that groups it, its text and its answer options.
 */
package com.dalrania.skm.retrofit.value;

import java.util.List;

/**
 * One generated question, its service element (unsur pelayanan) and its answer options.
 */
public class ValuePertanyaanResponden {
    private Integer id;
    private Integer unsur_pelayanan_id;
    private String pertanyaan;
    /**
     * No list is created by default, so this stays null when the reply leaves the key out.
     */
    private List<ValueJawabanResponden> jawaban_responden;

    public Integer getId() {
        return id;
    }

    public Integer getUnsur_pelayanan_id() {
        return unsur_pelayanan_id;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public List<ValueJawabanResponden> getJawaban_responden() {
        return jawaban_responden;
    }
}
