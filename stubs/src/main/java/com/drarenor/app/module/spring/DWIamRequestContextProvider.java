package com.drarenor.app.module.spring;

import com.obnenia.component.iam.api.IamRequestContextProvider;

/**
 * Stand-in for the platform's request context: the token and the user token of the request that
 * the current thread serves, which the host sets, and the app token that the host holds.
 */
public class DWIamRequestContextProvider implements IamRequestContextProvider {

    private static final ThreadLocal<String> TOKEN = new ThreadLocal<>();

    private static final ThreadLocal<String> USER_TOKEN = new ThreadLocal<>();

    private final String apToken;

    public DWIamRequestContextProvider(String apToken) {
        this.apToken = apToken;
    }

    public static void setCurrentTokens(String token, String userToken) {
        TOKEN.set(token);
        USER_TOKEN.set(userToken);
    }

    @Override
    public String getToken() {
        return TOKEN.get();
    }

    @Override
    public String getUserToken() {
        return USER_TOKEN.get();
    }

    @Override
    public String getApToken(String appId) {
        return apToken;
    }
}
