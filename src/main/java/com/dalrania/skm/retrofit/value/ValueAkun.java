package com.dalrania.skm.retrofit.value;

import com.dalrania.skm.model.ModelAkun;

/**
 * Reply to login: the user and the session token.
 */
public class ValueAkun {
    private ModelAkun user;
    /**
     * LoginTest finds this in the "token" preferences after a login.
     */
    private String token;

    public ModelAkun getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
