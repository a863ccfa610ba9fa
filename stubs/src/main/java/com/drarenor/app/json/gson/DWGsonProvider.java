package com.drarenor.app.json.gson;

import com.google.gson.Gson;

/**
 * Stand-in for the platform's Gson provider.
 */
public class DWGsonProvider {

    private static final Gson GSON = new Gson();

    DWGsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
