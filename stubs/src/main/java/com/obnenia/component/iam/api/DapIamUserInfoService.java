package com.obnenia.component.iam.api;

/**
 * Stand-in for the platform's IAM API: the interface that the IAM user info service implements.
 */
public interface DapIamUserInfoService {

    Object getUserBasicInfoById(String userId) throws Exception;

    Object getUserBasicInfoBySid(String userSid) throws Exception;
}
