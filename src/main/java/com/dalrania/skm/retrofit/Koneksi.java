package com.dalrania.skm.retrofit;

/**
 * Holds the base address that every relative path in ServiceAPI is resolved against.
 */
public class Koneksi {
    /**
     * The trailing slash is kept so Retrofit appends relative paths like "login" after "api/"
     * instead of replacing the last segment.
     */
    public static final String API = "https://survey-api.example/api/";
}
