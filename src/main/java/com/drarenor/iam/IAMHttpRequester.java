/*
 * Sends requests to the IAM service and turns failed responses into exceptions. submit builds
 * headers from the shared static properties and from token and locale beans in the Spring context.
 * It serializes the params or body to JSON, fills a fresh request model with the connection
 * settings, prefixes the configured base URL and hands the model to HttpRequester. Any status
 * other than IAMHttpStatusCode.SUCCESS goes to the two-argument handleHttpStatus, which builds the
 * exception that submit throws. setProperties must run before any other method, because each of
 * them reads the configuration through getProperties.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.obnenia.component.iam.api.IamResourceBundleProvider;
import com.drarenor.app.container.exceptions.DWException;
import com.drarenor.app.container.exceptions.DWRuntimeException;
import com.drarenor.app.module.spring.SpringContextUtils;
import com.drarenor.http.client.exception.DWExternalAPIHttpFailedException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * IAM Service base 處理 Util.
 *
 */
public class IAMHttpRequester {

    /**
     * Shared by every caller in the process. It is set through setProperties and read through
     * getProperties, so a missing configuration fails with a clear message instead of a
     * NullPointerException.
     */
    private static DWIAMProperties properties;

    /**
     * Package-private, so outside code uses the static methods rather than creating instances.
     */
    IAMHttpRequester() { }

    public static void setProperties(DWIAMProperties properties) {
        IAMHttpRequester.properties = properties;
    }

    public static DWIAMProperties getProperties() {
        if (properties == null) {
            throw new DWRuntimeException("IAMHttpRequester properties is not ready, please contact DAP for this issue.");
        }
        return properties;
    }

    /**
     * Submit IAM request.
     *
     * @param model ServiceModel
     * @return IAM response
     * @throws Exception Exception
     */
    public static Object submit(ServiceModel model) throws Exception {
        // Headers are built first, so a missing configuration or Spring bean fails before any body
        // is serialized.
        Map<String, String> requestHeader = createRequestHeader(model);
        String requestBody = null;
        // Params take priority: when both params and body are set, the body is ignored, and when
        // neither is set the request goes out with a null body.
        if (model.getParams() != null) {
            requestBody = createRequestBody(model.getParams());
        } else if (model.getBody() != null) {
            requestBody = createRequestBody(model.getBody());
        }

        // Each call gets a new model carrying the pool and timeout settings from the properties,
        // so concurrent requests share no mutable request state.
        HttpRequestModel requestModel = getHttpRequestModel();
        requestModel.setRequestBody(requestBody);
        requestModel.setRequestHeader(requestHeader);
        requestModel.setRequestMethod(model.getRequestMethod());
        requestModel.setHttpContext(model.getHttpContext());

        String iamUrl = getProperties().getUrl();
        // Plain concatenation with no separator added: base "/iam" and invoke URL "/v2/login" give
        // "/iam/v2/login", so one of the two must supply the slash.
        requestModel.setUrl(iamUrl + model.getInvokeURL());

        HttpResponseModel responseModel = HttpRequester.submitRequest(requestModel);
        int httpStatusCode = responseModel.getHttpStatusCode();

        // On success the raw response model is returned as Object, and callers cast it back to
        // HttpResponseModel.
        if (httpStatusCode != IAMHttpStatusCode.SUCCESS) {
            throw handleHttpStatus(requestModel, responseModel);
        }
        return responseModel;
    }

    public static HttpRequestModel getHttpRequestModel() {
        DWIAMProperties properties = getProperties();

        HttpRequestModel requestModel = new HttpRequestModel();
        requestModel.setContentType(properties.getContentType());
        requestModel.setCharSet(properties.getCharset());
        requestModel.setConnectionPoolRequestTimeout(properties.getConnectionRequestTimeout());
        requestModel.setConnectionTimeout(properties.getConnectionTimeout());
        requestModel.setSoTimeout(properties.getRequestSocketTimeout());
        requestModel.setEncode(properties.getEncode());
        requestModel.setMaxTotalConnections(properties.getConnectionMaxTotal());
        requestModel.setKeepAliveTimeout(properties.getKeepAliveTimeout());

        requestModel.setEvictExpiredConnections(properties.isEvictExpiredConnections());
        requestModel.setEvictIdleConnectionsMaxIdleTime(properties.getEvictIdleConnectionsMaxIdleTime());

        return requestModel;
    }

    /**
     * Get IAM send request body.
     *
     * @param params Map
     * @return String
     * @throws Exception Exception
     */
    public static String createRequestBody(Object params) throws Exception {
        // A new Gson with default settings is used on each call, so the output is compact JSON
        // with no spaces between keys and values, which is the shape the masking pattern in
        // handleHttpStatus matches.
        return new Gson().toJson(params);
    }

    /**
     * Get IAM send request header.
     *
     * @param model ServiceModel
     * @return Map object
     * @throws Exception Exception
     */
    public static Map<String, String> createRequestHeader(ServiceModel model) throws Exception {
        Map<String, String> header = new HashMap<>();
        DWIAMProperties properties = getProperties();

        // The charset property is appended as it stands after a bare ";", for example
        // "application/json" and "charset=UTF-8" give "application/json;charset=UTF-8".
        header.put("Content-Type", properties.getContentType() + ";" + properties.getCharset());

        String iamApToken = properties.getAppToken();

        // 未設定 AP token 時改由 request context provider 取得
        if (StringUtils.isEmpty(iamApToken)) {
            IamRequestContextProvider requestContextProvider = (IamRequestContextProvider)SpringContextUtils.getBean("iamRequestContextProvider");
            // The provider is asked with an empty string argument, and whatever it returns goes
            // into the app header unchecked.
            iamApToken = requestContextProvider.getApToken("");
        }

        header.put("digi-middleware-auth-app", iamApToken);

        // The user header is added only in IAM token mode, and the model's token goes in even when
        // it is null.
        if (properties.isIAMTokenMode()) {
            header.put("digi-middleware-auth-user", model.getToken());
        }

        IamResourceBundleProvider resourceBundleProvider = (IamResourceBundleProvider)SpringContextUtils.getBean("iamResourceBundleProvider");
        Locale locale = resourceBundleProvider.getCurrentLocale();
        // No Accept-Language header is sent when the provider has no locale; otherwise the header
        // holds a language tag such as "zh-TW" for Locale.TAIWAN.
        if (locale != null) {
            header.put("Accept-Language", locale.toLanguageTag());
        }

        return header;
    }

    /**
     * Handle some of IAM http status.
     *
     * @param httpStatusCode int
     * @throws Exception Exception
     */
    @Deprecated
    public static void handleHttpStatus(int httpStatusCode) throws Exception {
        // Only 500, 503 and 406 throw; any other status, including other error codes, returns
        // normally.
        if (httpStatusCode == 500) {
            throw new Exception("IAM 系统错误，更多资讯请查询系统记录!");
        } else if (httpStatusCode == 503) {
            throw new Exception("IAM 外部连接服务异常，可能是无法连线到后端资料库!");
        } else if (httpStatusCode == 406) {
            throw new Exception("IAM AP TOKEN 錯誤!");
        }
    }

    /**
     * 依 http request / response 建立 IAM 呼叫失敗的例外，406 或 401 時標記需重新登入.
     *
     * @param requestModel HttpRequestModel
     * @param responseModel HttpResponseModel
     * @return DWException
     * @throws Exception Exception deal with message
     */
    public static DWException handleHttpStatus(HttpRequestModel requestModel, HttpResponseModel responseModel) throws Exception {

        IamResourceBundleProvider resourceBundleProvider = (IamResourceBundleProvider)SpringContextUtils.getBean("iamResourceBundleProvider");
        // The message includes the request headers, with the app and user tokens shown as "***",
        // the request body, with a login's secret key and password hash shown as "***", and the
        // response body.
        Map<String, String> requestHeader = new HashMap<>(requestModel.getRequestHeader());
        // Masking works on a copy, so the request model keeps the headers as sent. Every header
        // whose name has this prefix is masked, which covers both the app and user token headers.
        requestHeader.replaceAll((name, value) -> name.startsWith("digi-middleware-auth-") ? "***" : value);
        // The value pattern steps over backslash escapes, so
        // {"secretKey":"a\"b","identityType":"secretKey"} becomes
        // {"secretKey":"***","identityType":"secretKey"}. The identityType value is kept because
        // only the key name is matched.
        String requestBody = requestModel.getRequestBody() == null ? null : requestModel.getRequestBody()
            .replaceAll("\"(secretKey|passwordHash)\":\"(\\\\.|[^\"\\\\])*\"", "\"$1\":\"***\"");
        // The text comes from the resource bundle under message key "10900". The URL, masked
        // headers, masked body, status and raw response body are passed in as arguments.
        final String iamHTTPErrorMessage = resourceBundleProvider.getApplicationLayerMessage("10900",
            requestModel.getUrl(),
            requestHeader.toString(),
            requestBody,
            responseModel.getHttpStatusCode(),
            responseModel.getResponseBody());

        boolean flagIamLogin = false;
        String errorCode = "10903";
        // Status 406 or 401 selects error code "10904" and the login flag, and every other failing
        // status gets "10903".
        if (responseModel.getHttpStatusCode() == 406 || responseModel.getHttpStatusCode() == 401) {
            errorCode = "10904";
            flagIamLogin = true;
        }
        DWException exception = new DWExternalAPIHttpFailedException(errorCode,
            iamHTTPErrorMessage,
            requestModel.getUrl(),
            responseModel.getHttpStatusCode(),
            responseModel.getResponseBody());
        if (flagIamLogin) {
            // The flag is put in the exception's instructors map after construction. The exception
            // is returned rather than thrown, so the caller decides when to throw it.
            exception.getInstructors().put("login", true);
        }
        return exception;
    }
}
