/*
 * Wraps the message the server returns after sendSurvei posts the answers.
 */
package com.dalrania.skm.retrofit.value;

public class ValueSurvei {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
