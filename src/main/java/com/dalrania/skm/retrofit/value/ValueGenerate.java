package com.dalrania.skm.retrofit.value;

import java.util.List;

/**
 * The "generate" block of a showPertanyaan element: the service's question set.
 */
public class ValueGenerate {
    /**
     * Gson matches this field by name, so its spelling must stay as it is.
     */
    private List<ValuePertanyaanResponden> pertanyaan_reponden;

    public List<ValuePertanyaanResponden> getPertanyaan_reponden() {
        return pertanyaan_reponden;
    }
}
