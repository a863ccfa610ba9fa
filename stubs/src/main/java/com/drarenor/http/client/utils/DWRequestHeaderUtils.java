package com.drarenor.http.client.utils;

import com.drarenor.app.module.utils.DWResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpRequest;

/**
 * Stand-in for the platform's request headers: the app token that IAM wants, from the appToken
 * setting of dw-iam.properties. It has no app signing.
 */
public class DWRequestHeaderUtils {

    DWRequestHeaderUtils() {
    }

    public static Map<String, String> getIamApiRequiredHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("digi-middleware-auth-app",
                DWResourceUtils.getProperties("dw-iam.properties").getProperty("appToken"));
        return headers;
    }

    public static void attachAppAuthInfo(String host, HttpRequest request) {
    }
}
