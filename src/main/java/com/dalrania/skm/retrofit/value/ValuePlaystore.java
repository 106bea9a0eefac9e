package com.dalrania.skm.retrofit.value;

/**
 * One element of showVersion: the address of the app's store listing.
 */
public class ValuePlaystore {
    /**
     * The app fetches this page at launch. LaunchTest serves it under /store/.
     */
    private String url_playstore;

    public String getUrl_playstore() {
        return url_playstore;
    }
}
