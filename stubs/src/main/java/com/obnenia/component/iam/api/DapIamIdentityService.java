package com.obnenia.component.iam.api;

/**
 * Stand-in for the platform's IAM API: the interface that the IAM login service implements.
 */
public interface DapIamIdentityService {

    String getToken(String secretKey) throws Exception;

    Object login(String secretKey) throws Exception;

    String login(String userId, String passwordHash) throws Exception;
}
