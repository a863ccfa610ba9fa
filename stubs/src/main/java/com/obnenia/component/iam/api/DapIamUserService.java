package com.obnenia.component.iam.api;

import com.drarenor.app.service.DWServiceResult;

/**
 * Stand-in for the platform's IAM API: the interface that the IAM user service implements.
 */
public interface DapIamUserService {

    DWServiceResult getSecretKey() throws Exception;

    DWServiceResult getSecretKey(String appId, String token) throws Exception;

    Object getTenantApplication() throws Exception;

    Object getTenantApplication(String appId, String token) throws Exception;
}
