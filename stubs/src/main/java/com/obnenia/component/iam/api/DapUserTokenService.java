package com.obnenia.component.iam.api;

/**
 * Stand-in for the platform's IAM API: the interface that the user token service implements.
 */
public interface DapUserTokenService {

    Object verifyToken(String userToken) throws Exception;

    Object verifyToken(String userToken, boolean apiPermissionEnable) throws Exception;

    Object exchangeToken(String userToken, String tenantId) throws Exception;

    Object verifyTokenWithoutCache(String userToken) throws Exception;

    Object verifyTokenCommon(String userToken) throws Exception;
}
