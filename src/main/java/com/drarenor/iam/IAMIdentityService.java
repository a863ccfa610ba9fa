/*
 * Logs in to IAM either with an app secret key or with a user id and password hash, both posting
 * to the configured login path through IAMService.invoke. Each login checks the response with
 * handleLoginWithError before the "token" field is read. An IAM error body therefore surfaces as a
 * DWException carrying IAM's detail message rather than as a missing-field error.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamIdentityService;
import com.drarenor.app.container.exceptions.DWException;
import com.drarenor.app.service.restful.DWRequestMethod;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * IAM Identity Service.
 * <p>
 * 提供 login IAM 服務
 *
 */
public class IAMIdentityService implements DapIamIdentityService {
    /**
     * JSON field that holds the token in a successful login response.
     */
    private static final String KEY_TOKEN = "token";

    @Autowired
    private DWIAMProperties properties;

    /**
     * 取得user token .
     *
     * @param secretKey secretKey
     * @throws Exception 接口返回失敗則拋錯
     */
    @Override
    public String getToken(String secretKey) throws Exception {
        // Reusing login means the error check runs before parsing. get throws a JSONException if
        // the body has no "token", and the cast fails if the token is not a string.
        HttpResponseModel iamResponse = login(secretKey);
        String responseBody = iamResponse.getResponseBody();
        JSONObject responseJson = new JSONObject(responseBody);
        return (String) responseJson.get(KEY_TOKEN);
    }

    /**
     * 取得 IAM 回傳值
     *
     * @param secretKey secretKey
     * @throws Exception 接口返回失敗則拋錯
     */
    @Override
    public HttpResponseModel login(String secretKey) throws Exception {

        ServiceModel serviceModel = new ServiceModel();
        String invokeURL = properties.getApiPathLogin();
        Map<String, Object> params = new HashMap<>();
        params.put("secretKey", secretKey);
        // identityType tells IAM which credential fields to read; here it is "secretKey", while
        // the password login sends "token" with userId and passwordHash.
        params.put("identityType", "secretKey");
        serviceModel.setInvokeURL(invokeURL);
        serviceModel.setParams(params);
        serviceModel.setRequestMethod(DWRequestMethod.POST);
        HttpResponseModel iamResponse = (HttpResponseModel) IAMService.invoke(serviceModel);
        handleLoginWithError(iamResponse);
        return iamResponse;
    }

    /**
     * 取得user token .
     *
     * @param userId user id
     * @param passwordHash password hash
     * @throws Exception 接口返回失敗則拋錯
     */
    @Override
    public String login(String userId, String passwordHash) throws Exception {
        ServiceModel serviceModel = new ServiceModel();
        String invokeURL = properties.getApiPathLogin();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("passwordHash", passwordHash);
        params.put("identityType", "token");
        serviceModel.setInvokeURL(invokeURL);
        serviceModel.setParams(params);
        serviceModel.setRequestMethod(DWRequestMethod.POST);
        HttpResponseModel iamResponse = (HttpResponseModel) IAMService.invoke(serviceModel);
        handleLoginWithError(iamResponse);
        String responseBody = iamResponse.getResponseBody();
        JSONObject responseJson = new JSONObject(responseBody);
        return (String) responseJson.get(KEY_TOKEN);
    }

    /**
     * 根據回覆判斷login是否成功.
     *
     * @param response 回覆model
     * @throws Exception 接口返回失敗則拋錯
     */
    public void handleLoginWithError(HttpResponseModel response) throws Exception {
        String responseBody = response.getResponseBody();
        // The body must be a JSON object; an array or a non-JSON body throws a JSONException here
        // instead of a DWException.
        JSONObject responseJson = new JSONObject(responseBody);

        // Any "code" key marks a failure whatever its value. getString then throws a JSONException
        // if "detailMessage" is missing.
        if (responseJson.has("code")) {
            throw new DWException(responseJson.getString("detailMessage"));
        }
    }
}
