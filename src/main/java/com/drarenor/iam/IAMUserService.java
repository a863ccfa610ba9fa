/*
 * Fetches the applications of the caller's tenant from IAM and picks out one app's secret key. The
 * no-argument methods take the token from the request context and the app id from the injected
 * properties. When the instance was not injected, they fall back to static values set through
 * setAppId and setApiPathUserTenantApplicaiton. getSecretKey reports its outcome in a
 * DWServiceResult instead of throwing, while getTenantApplication returns the raw response.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamUserService;
import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.drarenor.app.module.spring.SpringContextUtils;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.app.service.restful.DWRequestMethod;

import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 使用者服務實作.
 *
 */
public class IAMUserService implements DapIamUserService {
    @Autowired
    private DWIAMProperties properties;

    /**
     * Fallback app id, shared by all instances and read only when properties is null.
     */
    private static String APP_ID;

    /**
     * Fallback request path, likewise read only when properties is null.
     */
    private static String API_PATH_USER_TENANT_APPLICATION;

    /**
     * @param appIdValue appIdValue
     */
    public static void setAppId(String appIdValue) {
        APP_ID = appIdValue;
    }

    /**
     * @param apiPathUserTenantApplication apiPathUserTenantApplication
     */
    public static void setApiPathUserTenantApplicaiton(String apiPathUserTenantApplication) {
        API_PATH_USER_TENANT_APPLICATION = apiPathUserTenantApplication;
    }

    /**
     * 根據目前 TOKEN 資訊來取得 User TOKEN
     * 取得 secret key
     *
     * @return request return
     * @throws Exception error
     */
    @Override
    public DWServiceResult getSecretKey() throws Exception {
        IamRequestContextProvider requestContextProvider = (IamRequestContextProvider)SpringContextUtils.getBean("iamRequestContextProvider");
        String token = requestContextProvider.getToken();
        // The user token is used only when the context token is null.
        if (Objects.isNull(token)) {
            token = requestContextProvider.getUserToken();
        }

        // Injected properties win over any value set through setAppId.
        if (properties != null) {
            return this.getSecretKey(this.properties.getAppId(), token);
        } else  {
            return this.getSecretKey(APP_ID, token);
        }
    }

    /**
     * 取得 secret key
     *
     * @param appId appId
     * @param token caller's token
     * @return request return (DWServiceResult)
     * @throws Exception error
     */
    @Override
    public DWServiceResult getSecretKey(String appId, String token) throws Exception {
        DWServiceResult result = new DWServiceResult();
        boolean success = false;
        boolean isException = false;
        boolean foundAppId = false;
        boolean foundSecretKey = false;
        String message = "";
        String secretKey = "";

        // A failure in the request or in parsing is caught and its message is put in the result,
        // so these cases return a result instead of throwing.
        try {
            //getting application data...
            HttpResponseModel iamResponse = this.getTenantApplication(appId, token);
            //handling respnose body...
            JSONArray applicationArray = new JSONArray(iamResponse.getResponseBody());

            // The body must be a JSON array of application objects, each with an "id". A missing
            // "id" throws a JSONException, which the catch below handles.
            for (int j = 0; j < applicationArray.length(); ++j) { //search app id
                JSONObject application = applicationArray.getJSONObject(j);

                // A null appId throws a NullPointerException here, which is caught and reported
                // with that exception's message.
                if (appId.equals(application.getString("id"))) {
                    foundAppId = true;

                    if (application.has("secretKey")) {
                        foundSecretKey = true;
                        secretKey = application.getString("secretKey");
                        // The loop stops only when a matching entry has a secret key. A matching
                        // entry without one marks the id as found, and the scan continues through
                        // later entries.
                        break; //data found, jump out loop
                    }
                }
            }
        } catch (Exception e) {
            isException = true;
            message = e.getMessage();
        }

        // Message precedence is the exception message, then app id not found, then secret key not
        // found, then success. For appId "a1" present without a key, success is false, data is ""
        // and the message is "App id a1 secret key not found".
        if (!isException) {
            if (!foundAppId) {
                message = String.format("App id %s not found", appId);
            } else {
                if (!foundSecretKey) {
                    message = String.format("App id %s secret key not found", appId);
                } else {
                    success = true;
                    message = String.format("App id %s secret key found", appId);
                }
            }
        }

        result.setSuccess(success);
        result.setData(secretKey);
        result.setMessage(message);

        return result;
    }

    /**
     * 根據目前 TOKEN 資訊來取得 User TOKEN
     * 取得使用者的應用程式
     *
     * @return request return
     * @throws Exception error
     */
    @Override
    public HttpResponseModel getTenantApplication() throws Exception {
        IamRequestContextProvider requestContextProvider = (IamRequestContextProvider)SpringContextUtils.getBean("iamRequestContextProvider");
        String token = requestContextProvider.getToken();
        if (Objects.isNull(token)) {
            token = requestContextProvider.getUserToken();
        }
        String appId = null;
        if (properties != null) {
            appId = this.properties.getAppId();
        } else {
            appId = APP_ID;
        }

        return this.getTenantApplication(appId, token);
    }

    /**
     * 取得使用者的應用程式
     *
     * @param appId appId
     * @param token callerToken
     * @return request return
     * @throws Exception error
     */
    @Override
    public HttpResponseModel getTenantApplication(String appId, String token) throws Exception {
        ServiceModel serviceModel = new ServiceModel();
        String invokeURL = null;
        // Uses the same properties-first fallback as the app id.
        if (properties != null) {
            invokeURL = this.properties.getApiPathUserTenantApplication();
        } else {
            invokeURL = API_PATH_USER_TENANT_APPLICATION;
        }
        serviceModel.setInvokeURL(invokeURL);
        serviceModel.setParams(new HashMap<>());
        serviceModel.setRequestMethod(DWRequestMethod.GET);

        // A null, empty or whitespace-only token is not set on the model.
        if (StringUtils.isNotBlank(token)) {
            serviceModel.setToken(token);
        }

        return (HttpResponseModel)IAMService.invoke(serviceModel);
    }
}
