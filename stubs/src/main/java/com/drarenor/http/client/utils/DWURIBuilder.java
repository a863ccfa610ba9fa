package com.drarenor.http.client.utils;

import java.net.URI;

/**
 * Stand-in for the platform's URI builder. It knows one app, IAM, so every path is joined to the
 * IAM address.
 */
public class DWURIBuilder {

    private final String path;

    DWURIBuilder(String path) {
        this.path = path;
    }

    public static DWURIBuilder create(String appName, String path) {
        return new DWURIBuilder(path);
    }

    public URI build() {
        return URI.create(DWAppUriUtils.getIAMUri() + path);
    }
}
