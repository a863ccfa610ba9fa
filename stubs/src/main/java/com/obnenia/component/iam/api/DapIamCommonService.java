package com.obnenia.component.iam.api;

import java.util.Map;

/**
 * Stand-in for the platform's IAM API: the interface that the IAM common service implements.
 */
public interface DapIamCommonService {

    Object invokeIAMWithDWHttpClient(String invokeURL, Map<String, Object> params, String token) throws Exception;
}
