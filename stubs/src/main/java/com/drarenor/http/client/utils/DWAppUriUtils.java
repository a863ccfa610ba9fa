package com.drarenor.http.client.utils;

import com.drarenor.app.module.utils.DWResourceUtils;

/**
 * Stand-in for the platform's app address book: the IAM address is the url setting of
 * dw-iam.properties.
 */
public class DWAppUriUtils {

    DWAppUriUtils() {
    }

    public static String getIAMUri() {
        return DWResourceUtils.getProperties("dw-iam.properties").getProperty("url");
    }
}
