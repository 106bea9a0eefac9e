package com.dalrania.skm.retrofit;

/**
 * Holds the base address that every relative path in ServiceAPI is resolved against.
 */
public class Koneksi {
    /**
     * The trailing slash is kept so Retrofit appends relative paths like "login" after "api/"
     * instead of replacing the last segment. The system property skm.api points it at another
     * server (a test's stand-in); without it this address stays.
     */
    public static final String API = System.getProperty("skm.api", "https://survey-api.example/api/");
}
