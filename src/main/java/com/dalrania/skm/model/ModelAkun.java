package com.dalrania.skm.model;

/**
 * The logged-in user in the login reply; field names are the server's JSON keys.
 */
public class ModelAkun {
    /**
     * Boxed Integers, so Gson leaves a key missing from the reply as null, not 0.
     */
    private Integer id;
    private String name;
    private String username;
    private Integer role_id;
    private Integer dinas_id;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public Integer getRole_id() {
        return role_id;
    }

    public Integer getDinas_id() {
        return dinas_id;
    }
}
