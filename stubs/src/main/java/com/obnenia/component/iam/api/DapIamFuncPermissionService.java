package com.obnenia.component.iam.api;

import java.util.Map;

/**
 * Stand-in for the platform's IAM API: the interface that the function permission service implements.
 */
public interface DapIamFuncPermissionService {

    Object invokeIAM(String invokeURL, Map<String, Object> params) throws Exception;
}
