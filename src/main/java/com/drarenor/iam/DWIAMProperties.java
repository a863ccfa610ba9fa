/*
 * Mutable settings holder for calls to an IAM service: the endpoint URL and API paths, HTTP pool
 * and timeout values, integration-user credentials, a set of token names, profile extra fields,
 * and switches for app signature authentication. Each field is read and written through plain
 * accessors with no range or format checks. Only setTokenNames and setAppAuthExcludeURIs replace a
 * null argument with a default. Fields without an initializer start at Java defaults: null for
 * objects, 0 for numbers, false for booleans.
 */
package com.drarenor.iam;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class DWIAMProperties {

    private String url;

    private String contentType;

    /**
     * HTTP 請求字元集編碼
     */
    private String charset;

    /**
     * HTTP 回應字元集解析編碼
     */
    private String encode;

    /**
     * 連接逾時時間(毫秒)
     */
    private int connectionTimeout;

    /**
     * 向連接池請求可用連接逾時時間(毫秒)
     */
    private int connectionRequestTimeout;

    /**
     * 連接池中最大連接數
     */
    private int connectionMaxTotal;

    /**
     * I/O 資料交換逾時時間(毫秒)
     */
    private int requestSocketTimeout;

    /**
     * Keep alive 過期時間(毫秒)
     */
    private long keepAliveTimeout;

    /**
     * 是否使用 APP Token 向 IAM 權限中心 API 進行 API 交換
     * 爲獲取 Integration Token 使用
     * 預設爲 true
     */
    private boolean exchangeIntegrationToken = true;

    /**
     * 是否開啟失效連接回收機制
     */
    private boolean evictExpiredConnections = false;

    /**
     * 閒置連接回收的最大閒置時間
     */
    private Long evictIdleConnectionsMaxIdleTime = null;

    /**
     * API paths are kept as plain strings; nothing in this class joins them with url or checks
     * that they start with a slash.
     */
    private String apiPathLogin;
    private String apiPathUserTokenAnalyze;
    private String apiPathUserAllInfo;
    private String apiPathUserBasicInfo;
    private String apiPathUserTenantApplication;
    private String apiPathIntegrationUserLogin;

    /** Integration user uid */
    private String integrationUserId;
    /**
     * Stored exactly as given; this class does no hashing of its own.
     */
    private String integrationUserPasswordHash;

    /**
     * 是否啟動 IAM Token 模式
     */
    private boolean isIAMTokenMode;

    /**
     * No initializer, so getTokenNames returns null until setTokenNames has been called at least
     * once.
     */
    private Set<String> tokenNames;

    /**
     * Returns the stored set itself rather than a copy, so changes made through the result change
     * this object's state.
     */
    public Set<String> getTokenNames() {
        return tokenNames;
    }

    public void setTokenNames(Set<String> tokenNames) {
        // A null argument becomes the one-element set {"token"}; Collections.singleton is
        // immutable, so adding a name to that result throws UnsupportedOperationException.
        if(tokenNames ==null){
            tokenNames = Collections.singleton("token");
        }
        this.tokenNames = tokenNames;
    }


    public Set<String> getProfileExtraFields() {
        return profileExtraFields;
    }

    /**
     * Unlike the other set setters, a null argument is stored as null, replacing the empty-set
     * default, so getProfileExtraFields can then return null.
     */
    public void setProfileExtraFields(Set<String> profileExtraFields) {
        this.profileExtraFields = profileExtraFields;
    }

    /**
    * 若業務方需要使用IAMProfile 的 extra查询、缓存
    * 這個集合一定要用到DWIAM所支持的欄位
     * */
    private  Set<String> profileExtraFields = Collections.emptySet();



    private String appId;

    /**
     * Dispatcher API 權限認證資訊
     */
    private String appToken = "";
    /**
     * Both credentials default to empty strings rather than null, so a getter returns "" when
     * nothing was configured.
     */
    private String appSecret = "";

    /**
     * 是否啟動 APIs 中台簽名認證
     */
    private boolean appAuthEnabled = false;

    /**
     * 是否排除匿名 API 不進行應用簽名認證，若此選項沒有啟動，則表示匿名 API 與非匿名 API 統一啟動應用簽名認證
     */
    private boolean appAuthExcludeAnonymousApi = false;

    /**
     * 是否排除 EAI 回調不進行應用簽名認證，若此選項沒有啟動，則表示 EAI 回調與一般登入使用者統一進行應用簽名認證
     */
    private boolean appAuthExcludeEAICallback = false;

    /**
     * 需排除進行 APIs 中台簽名認證的 URIs
     */
    private Set<String> appAuthExcludeURIs = new HashSet<>();


    public boolean isAppAuthEnabled() {
        return appAuthEnabled;
    }

    public void setAppAuthEnabled(boolean appAuthEnabled) {
        this.appAuthEnabled = appAuthEnabled;
    }

    public boolean isAppAuthExcludeAnonymousApi() {
        return appAuthExcludeAnonymousApi;
    }

    public void setAppAuthExcludeAnonymousApi(boolean appAuthExcludeAnonymousApi) {
        this.appAuthExcludeAnonymousApi = appAuthExcludeAnonymousApi;
    }

    public boolean isAppAuthExcludeEAICallback() {
        return appAuthExcludeEAICallback;
    }

    public void setAppAuthExcludeEAICallback(boolean appAuthExcludeEAICallback) {
        this.appAuthExcludeEAICallback = appAuthExcludeEAICallback;
    }

    /**
     * The default is a mutable HashSet, but after setAppAuthExcludeURIs(null) it is the immutable
     * Collections.emptySet(), so adding through this getter then throws.
     */
    public Set<String> getAppAuthExcludeURIs() {
        return appAuthExcludeURIs;
    }

    public void setAppAuthExcludeURIs(Set<String> appAuthExcludeURIs) {
        // Null is turned into an empty set so readers can iterate without a null check.
        if(appAuthExcludeURIs==null) {
            this.appAuthExcludeURIs = Collections.emptySet();
        }else{
            this.appAuthExcludeURIs = appAuthExcludeURIs;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    /**
     * The int timeouts and the pool size read 0 when their setters were never called; the setters
     * accept negative values unchanged.
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(int connectionRequestTimeout) {
        this.connectionRequestTimeout = connectionRequestTimeout;
    }

    public int getConnectionMaxTotal() {
        return connectionMaxTotal;
    }

    public void setConnectionMaxTotal(int connectionMaxTotal) {
        this.connectionMaxTotal = connectionMaxTotal;
    }

    public int getRequestSocketTimeout() {
        return requestSocketTimeout;
    }

    public void setRequestSocketTimeout(int requestSocketTimeout) {
        this.requestSocketTimeout = requestSocketTimeout;
    }

    /**
     * Held as a long, unlike the int timeouts, so values above Integer.MAX_VALUE milliseconds fit.
     */
    public long getKeepAliveTimeout() {
        return keepAliveTimeout;
    }

    public void setKeepAliveTimeout(long keepAliveTimeout) {
        this.keepAliveTimeout = keepAliveTimeout;
    }

    public String getAppToken() {
        return appToken;
    }

    /**
     * Any value, including null, replaces the "" default.
     */
    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public boolean isIAMTokenMode() {
        return isIAMTokenMode;
    }

    /**
     * Writes the field whose name starts with "is"; the accessor pair is isIAMTokenMode and
     * setIAMTokenMode.
     */
    public void setIAMTokenMode(boolean IAMTokenMode) {
        isIAMTokenMode = IAMTokenMode;
    }

    public String getApiPathUserTokenAnalyze() {
        return apiPathUserTokenAnalyze;
    }

    public void setApiPathUserTokenAnalyze(String apiPathUserTokenAnalyze) {
        this.apiPathUserTokenAnalyze = apiPathUserTokenAnalyze;
    }

    public String getApiPathLogin() {
        return apiPathLogin;
    }

    public void setApiPathLogin(String apiPathLogin) {
        this.apiPathLogin = apiPathLogin;
    }

    public String getApiPathUserAllInfo() {
        return apiPathUserAllInfo;
    }

    public void setApiPathUserAllInfo(String apiPathUserAllInfo) {
        this.apiPathUserAllInfo = apiPathUserAllInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApiPathUserBasicInfo() {
        return apiPathUserBasicInfo;
    }

    public void setApiPathUserBasicInfo(String apiPathUserBasicInfo) {
        this.apiPathUserBasicInfo = apiPathUserBasicInfo;
    }

    public String getApiPathUserTenantApplication() {
        return apiPathUserTenantApplication;
    }

    public void setApiPathUserTenantApplication(String apiPathUserTenantApplication) {
        this.apiPathUserTenantApplication = apiPathUserTenantApplication;
    }

    public String getApiPathIntegrationUserLogin() {
        return apiPathIntegrationUserLogin;
    }

    public void setApiPathIntegrationUserLogin(String apiPathIntegrationUserLogin) {
        this.apiPathIntegrationUserLogin = apiPathIntegrationUserLogin;
    }

    public String getIntegrationUserId() {
        return integrationUserId;
    }

    public void setIntegrationUserId(String integrationUserId) {
        this.integrationUserId = integrationUserId;
    }

    public String getIntegrationUserPasswordHash() {
        return integrationUserPasswordHash;
    }

    public void setIntegrationUserPasswordHash(String integrationUserPasswordHash) {
        this.integrationUserPasswordHash = integrationUserPasswordHash;
    }

    /**
     * Defaults to false when the setter is never called.
     */
    public boolean isEvictExpiredConnections() {
        return evictExpiredConnections;
    }

    public void setEvictExpiredConnections(boolean evictExpiredConnections) {
        this.evictExpiredConnections = evictExpiredConnections;
    }

    /**
     * Boxed so that "not set" can stay null, which is the default; callers that unbox it must
     * check for null first.
     */
    public Long getEvictIdleConnectionsMaxIdleTime() {
        return evictIdleConnectionsMaxIdleTime;
    }

    public void setEvictIdleConnectionsMaxIdleTime(Long evictIdleConnectionsMaxIdleTime) {
        this.evictIdleConnectionsMaxIdleTime = evictIdleConnectionsMaxIdleTime;
    }

    /**
     * Defaults to true, so integration-token exchange stays on unless explicitly turned off.
     */
    public boolean isExchangeIntegrationToken() {
        return exchangeIntegrationToken;
    }

    public void setExchangeIntegrationToken(boolean exchangeIntegrationToken) {
        this.exchangeIntegrationToken = exchangeIntegrationToken;
    }
}
