/*
 * Checks user tokens against IAM's token-analysis path. It also exchanges a token for a login of
 * the configured integration user scoped to a given tenant. Every method except the deprecated
 * static invokeIAM sends through IAMCommonService, passing the user token and a param map built
 * here.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapUserTokenService;
import com.drarenor.app.container.exceptions.DWBusinessException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;

/**
 * 使用者服務實作.
 *
 */
public class UserTokenService implements DapUserTokenService {
    @Autowired
    IAMCommonService iamCommonService;

    @Autowired
    private DWIAMProperties properties;

    @Autowired
    Environment env;

    /**
     * 驗證 token .
     *
     * @param userToken userToken
     * @return HttpResponseModel
     * @throws Exception 接口返回失敗則拋錯
     */
    @Override
    public HttpResponseModel verifyToken(String userToken) throws Exception {
        // Same as calling verifyToken(userToken, false), so no ramVersion query is added.
        return verifyToken(userToken, false);
    }

    @Override
    public HttpResponseModel verifyToken(String userToken, boolean apiPermissionEnable) throws Exception {
        if (StringUtils.isEmpty(userToken)) {
            throw new DWBusinessException("userToken 不可為空");
        }

        String url = properties.getApiPathUserTokenAnalyze();
        // Appended as a query string, so the configured path must not already contain one:
        // "/token/analyze" becomes "/token/analyze?ramVersion=v2".
        if (apiPermissionEnable) {
            url += "?ramVersion=v2";
        }

        // The param map is empty; the token argument carries the only input.
        Map<String, Object> params = new HashMap<>();
        return iamCommonService.invokeIAMWithDWHttpClient(url, params, userToken);
    }

    @Override
    public HttpResponseModel exchangeToken(String userToken, String tenantId)
        throws Exception {
        // Only tenantId is checked; an empty userToken is passed on unchanged.
        if (StringUtils.isEmpty(tenantId)) {
            throw new DWBusinessException("tenantId 不可為空");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", tenantId);
        // The credentials come from properties rather than the caller, so every exchange logs in
        // as the same integration user for the given tenant.
        params.put("userId", properties.getIntegrationUserId());
        params.put("passwordHash", properties.getIntegrationUserPasswordHash());

        return iamCommonService.invokeIAMWithDWHttpClient(properties.getApiPathIntegrationUserLogin(), params, userToken);
    }

    /**
     * 驗證 token.
     *
     * @param userToken userToken
     * @return HttpResponseModel
     * @throws Exception 接口返回失敗則拋錯
     * @deprecated call verifyToken(String userToken) instead.
     */
    @Deprecated
    @Override
    public HttpResponseModel verifyTokenWithoutCache(String userToken) throws Exception {
        return verifyTokenCommon(userToken);
    }

    /**
     * 驗證 token.
     *
     * @param userToken userToken
     * @return HttpResponseModel
     * @throws Exception 接口返回失敗則拋錯
     * @deprecated call verifyToken(String userToken) instead.
     */
    @Deprecated
    @Override
    public HttpResponseModel verifyTokenCommon(String userToken) throws Exception {
        if (StringUtils.isEmpty(userToken)) {
            throw new DWBusinessException("userToken 不可為空");
        }

        Map<String, Object> params = new HashMap<>();
        // Sends the same request as verifyToken(userToken, false).
        return iamCommonService.invokeIAMWithDWHttpClient(properties.getApiPathUserTokenAnalyze(), params, userToken);
    }

    @Deprecated
    public static Object invokeIAM(String invokeURL, Map<String, Object> params, String token) throws Exception {
        // Unlike the instance methods, this goes through IAMService.invoke with the given params
        // and token, so it needs none of the injected fields.
        ServiceModel serviceModel = new ServiceModel();
        serviceModel.setInvokeURL(invokeURL);
        serviceModel.setParams(params);
        serviceModel.setToken(token);
        return IAMService.invoke(serviceModel);
    }
}
