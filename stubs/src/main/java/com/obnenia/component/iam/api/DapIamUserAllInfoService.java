package com.obnenia.component.iam.api;

/**
 * Stand-in for the platform's IAM API: the interface that the IAM user all info service implements.
 */
public interface DapIamUserAllInfoService {

    Object queryAllUserInfo(int pageSize, int pageNumber) throws Exception;

    Object queryAllUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception;

    Object queryEnabledUserInfo(int pageSize, int pageNumber) throws Exception;

    Object queryEnabledUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception;

    Object queryDisabledUserInfo(int pageSize, int pageNumber) throws Exception;

    Object queryDisabledUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception;

    Object queryUserInfo(int pageSize, int pageNumber, String userStatus, String content, String userType) throws Exception;
}
