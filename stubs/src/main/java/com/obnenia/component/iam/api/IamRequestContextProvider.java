package com.obnenia.component.iam.api;

/**
 * Stand-in for the platform's IAM API: the tokens of the current request, which the platform hands in as
 * the bean iamRequestContextProvider.
 */
public interface IamRequestContextProvider {

    String getToken();

    String getUserToken();

    String getApToken(String appId);
}
