package com.dalrania.skm.retrofit.value;

/**
 * Reply to storeResponden: a message and the id the server gave the respondent.
 */
public class ValueResponden {
    private String message;
    /**
     * Sent as responden_id with every answer of this respondent.
     */
    private Integer responden_id;

    public String getMessage() {
        return message;
    }

    public Integer getResponden_id() {
        return responden_id;
    }
}
