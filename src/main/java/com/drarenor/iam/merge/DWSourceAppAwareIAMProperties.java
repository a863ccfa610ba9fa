/*
 * Wraps an existing DWIAMProperties and forwards every overridden getter and setter to it, except
 * getAppId and getAppToken. Those two ask DWSourceAppAwareUtils for the current source app's
 * values on each call. Callers expecting a DWIAMProperties can receive this wrapper and keep
 * reading URLs, timeouts, API paths and auth flags from the wrapped configuration, while the app
 * identity follows the current source app. Setters write through to the wrapped object, so changes
 * made via the wrapper show up in the original, and changes to the original show up through the
 * forwarding getters.
 */
package com.drarenor.iam.merge;

import com.drarenor.app.merge.DWSourceAppAwareUtils;
import com.drarenor.iam.DWIAMProperties;

import java.util.Set;

/**
 * 委托原有 IAM 属性对象，appId 与 appToken 取自当前来源应用
 */
public class DWSourceAppAwareIAMProperties extends DWIAMProperties {

    /**
     * Wrapped configuration that every overridden accessor except getAppId and getAppToken
     * forwards to. It is package-private and not final, so code in the same package can swap it,
     * and each call reads it afresh.
     */
    DWIAMProperties source;

    /**
     * There is no null check: a null source makes each forwarding call throw NullPointerException,
     * while getAppId and getAppToken still work because they never touch it. Calls to base-class
     * methods not overridden here run against this object, not source.
     */
    public DWSourceAppAwareIAMProperties(DWIAMProperties source) {
        this.source = source;
    }

    /**
     * Hands back whatever source returns; this wrapper adds no copying or filtering.
     */
    @Override
    public Set<String> getTokenNames() {
        return source.getTokenNames();
    }

    @Override
    public void setTokenNames(Set<String> tokenNames) {
        source.setTokenNames(tokenNames);
    }

    @Override
    public boolean isAppAuthEnabled() {
        return source.isAppAuthEnabled();
    }

    @Override
    public void setAppAuthEnabled(boolean appAuthEnabled) {
        source.setAppAuthEnabled(appAuthEnabled);
    }

    @Override
    public boolean isAppAuthExcludeAnonymousApi() {
        return source.isAppAuthExcludeAnonymousApi();
    }

    @Override
    public void setAppAuthExcludeAnonymousApi(boolean appAuthExcludeAnonymousApi) {
        source.setAppAuthExcludeAnonymousApi(appAuthExcludeAnonymousApi);
    }

    @Override
    public boolean isAppAuthExcludeEAICallback() {
        return source.isAppAuthExcludeEAICallback();
    }

    @Override
    public void setAppAuthExcludeEAICallback(boolean appAuthExcludeEAICallback) {
        source.setAppAuthExcludeEAICallback(appAuthExcludeEAICallback);
    }

    @Override
    public Set<String> getAppAuthExcludeURIs() {
        return source.getAppAuthExcludeURIs();
    }

    @Override
    public void setAppAuthExcludeURIs(Set<String> appAuthExcludeURIs) {
        source.setAppAuthExcludeURIs(appAuthExcludeURIs);
    }

    @Override
    public String getUrl() {
        return source.getUrl();
    }

    @Override
    public void setUrl(String url) {
        source.setUrl(url);
    }

    @Override
    public String getContentType() {
        return source.getContentType();
    }

    @Override
    public void setContentType(String contentType) {
        source.setContentType(contentType);
    }

    @Override
    public String getCharset() {
        return source.getCharset();
    }

    @Override
    public void setCharset(String charset) {
        source.setCharset(charset);
    }

    @Override
    public String getEncode() {
        return source.getEncode();
    }

    @Override
    public void setEncode(String encode) {
        source.setEncode(encode);
    }

    /**
     * Timeouts and pool sizes pass through as the same int values in both directions, with no unit
     * conversion or range check here.
     */
    @Override
    public int getConnectionTimeout() {
        return source.getConnectionTimeout();
    }

    @Override
    public void setConnectionTimeout(int connectionTimeout) {
        source.setConnectionTimeout(connectionTimeout);
    }

    @Override
    public int getConnectionRequestTimeout() {
        return source.getConnectionRequestTimeout();
    }

    @Override
    public void setConnectionRequestTimeout(int connectionRequestTimeout) {
        source.setConnectionRequestTimeout(connectionRequestTimeout);
    }

    @Override
    public int getConnectionMaxTotal() {
        return source.getConnectionMaxTotal();
    }

    @Override
    public void setConnectionMaxTotal(int connectionMaxTotal) {
        source.setConnectionMaxTotal(connectionMaxTotal);
    }

    @Override
    public int getRequestSocketTimeout() {
        return source.getRequestSocketTimeout();
    }

    @Override
    public void setRequestSocketTimeout(int requestSocketTimeout) {
        source.setRequestSocketTimeout(requestSocketTimeout);
    }

    @Override
    public long getKeepAliveTimeout() {
        return source.getKeepAliveTimeout();
    }

    @Override
    public void setKeepAliveTimeout(long keepAliveTimeout) {
        source.setKeepAliveTimeout(keepAliveTimeout);
    }

    /**
     * Ignores source: the token comes from DWSourceAppAwareUtils on every call with nothing
     * cached, so it follows whichever source app is current at that moment.
     */
    @Override
    public String getAppToken() {
        return DWSourceAppAwareUtils.getCurrentAppToken();
    }

    /**
     * Writes to the wrapped object only; getAppToken above never reads that value back, though
     * code holding the original configuration does.
     */
    @Override
    public void setAppToken(String appToken) {
        source.setAppToken(appToken);
    }

    /**
     * Unlike appId and appToken, the secret stays tied to the wrapped configuration rather than to
     * the current source app.
     */
    @Override
    public String getAppSecret() {
        return source.getAppSecret();
    }

    @Override
    public void setAppSecret(String appSecret) {
        source.setAppSecret(appSecret);
    }

    @Override
    public boolean isIAMTokenMode() {
        return source.isIAMTokenMode();
    }

    @Override
    public void setIAMTokenMode(boolean IAMTokenMode) {
        source.setIAMTokenMode(IAMTokenMode);
    }

    @Override
    public String getApiPathUserTokenAnalyze() {
        return source.getApiPathUserTokenAnalyze();
    }

    @Override
    public void setApiPathUserTokenAnalyze(String apiPathUserTokenAnalyze) {
        source.setApiPathUserTokenAnalyze(apiPathUserTokenAnalyze);
    }

    @Override
    public String getApiPathLogin() {
        return source.getApiPathLogin();
    }

    @Override
    public void setApiPathLogin(String apiPathLogin) {
        source.setApiPathLogin(apiPathLogin);
    }

    @Override
    public String getApiPathUserAllInfo() {
        return source.getApiPathUserAllInfo();
    }

    @Override
    public void setApiPathUserAllInfo(String apiPathUserAllInfo) {
        source.setApiPathUserAllInfo(apiPathUserAllInfo);
    }

    /**
     * Follows the same pattern as getAppToken: the id is resolved per call from
     * DWSourceAppAwareUtils, so two calls can differ if the current source app changes between
     * them.
     */
    @Override
    public String getAppId() {
        return DWSourceAppAwareUtils.getCurrentAppId();
    }

    /**
     * Stored on source; getAppId keeps reporting the current source app regardless of what is set
     * here.
     */
    @Override
    public void setAppId(String appId) {
        source.setAppId(appId);
    }

    @Override
    public String getApiPathUserBasicInfo() {
        return source.getApiPathUserBasicInfo();
    }

    @Override
    public void setApiPathUserBasicInfo(String apiPathUserBasicInfo) {
        source.setApiPathUserBasicInfo(apiPathUserBasicInfo);
    }

    @Override
    public String getApiPathUserTenantApplication() {
        return source.getApiPathUserTenantApplication();
    }

    @Override
    public void setApiPathUserTenantApplication(String apiPathUserTenantApplication) {
        source.setApiPathUserTenantApplication(apiPathUserTenantApplication);
    }

    @Override
    public String getApiPathIntegrationUserLogin() {
        return source.getApiPathIntegrationUserLogin();
    }

    @Override
    public void setApiPathIntegrationUserLogin(String apiPathIntegrationUserLogin) {
        source.setApiPathIntegrationUserLogin(apiPathIntegrationUserLogin);
    }

    @Override
    public String getIntegrationUserId() {
        return source.getIntegrationUserId();
    }

    @Override
    public void setIntegrationUserId(String integrationUserId) {
        source.setIntegrationUserId(integrationUserId);
    }

    /**
     * Passed through untouched in both directions; the wrapper does not hash or inspect it.
     */
    @Override
    public String getIntegrationUserPasswordHash() {
        return source.getIntegrationUserPasswordHash();
    }

    @Override
    public void setIntegrationUserPasswordHash(String integrationUserPasswordHash) {
        source.setIntegrationUserPasswordHash(integrationUserPasswordHash);
    }

    @Override
    public boolean isEvictExpiredConnections() {
        return source.isEvictExpiredConnections();
    }

    @Override
    public void setEvictExpiredConnections(boolean evictExpiredConnections) {
        source.setEvictExpiredConnections(evictExpiredConnections);
    }

    /**
     * This is a boxed Long, so a null held by source comes back as null unchanged.
     */
    @Override
    public Long getEvictIdleConnectionsMaxIdleTime() {
        return source.getEvictIdleConnectionsMaxIdleTime();
    }

    @Override
    public void setEvictIdleConnectionsMaxIdleTime(Long evictIdleConnectionsMaxIdleTime) {
        source.setEvictIdleConnectionsMaxIdleTime(evictIdleConnectionsMaxIdleTime);
    }
}
