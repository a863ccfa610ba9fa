/*
 * Carries what is needed to send one HTTP request: the URL, headers, body, method and an optional
 * HttpClient context. It also carries the settings of the pooled client that sends it: timeouts,
 * pool size, keep-alive and eviction of stale connections. It is a mutable bean with no logic. The
 * tests get a prefilled one from IAMHttpRequester.getHttpRequestModel, set the URL, method and
 * headers, and pass it to HttpRequester.submitRequest.
 */
package com.drarenor.iam;

import com.drarenor.app.service.restful.DWRequestMethod;

import java.util.Map;

import org.apache.http.protocol.HttpContext;

/**
 * One HTTP request with the connection settings of the pooled client that sends it.
 */
public class HttpRequestModel {

    private String url;

    /**
     * The fuse test fills this with an empty map before sending rather than leaving it null.
     */
    private Map<String, String> requestHeader;

    private String requestBody;

    /**
     * Unlike ServiceModel, which starts as POST, this field starts null until a setter fills it.
     */
    private DWRequestMethod requestMethod;

    private HttpContext httpContext;

    private String contentType;

    private String charSet;

    private String encode;

    /**
     * 向連接池請求可用連接逾時時間(毫秒)
     */
    private int connectionPoolRequestTimeout;

    /**
     * 連接逾時時間(毫秒)
     */
    private int connectionTimeout;

    /**
     * I/O 資料交換逾時時間(毫秒)
     */
    private int soTimeout;

    /**
     * Pool size, keep-alive and eviction settings are plain fields, and nothing in this class
     * checks their ranges.
     */
    private int maxTotalConnections;

    /**
     * IAMConnectKeepAliveStrategy takes a long keep-alive in milliseconds and treats -1 as unset;
     * its test shows 30000 against a server timeout=60 giving 30000.
     */
    private long keepAliveTimeout;

    /**
     * A primitive boolean, so it reads false unless a setter turns it on.
     */
    private boolean evictExpiredConnections;

    /**
     * A boxed Long, unlike the primitive settings above, so it can be null to express that no idle
     * limit was given.
     */
    private Long evictIdleConnectionsMaxIdleTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(Map<String, String> requestHeader) {
        this.requestHeader = requestHeader;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public DWRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(DWRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public HttpContext getHttpContext() {
        return httpContext;
    }

    public void setHttpContext(HttpContext httpContext) {
        this.httpContext = httpContext;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public int getConnectionPoolRequestTimeout() {
        return connectionPoolRequestTimeout;
    }

    public void setConnectionPoolRequestTimeout(int connectionPoolRequestTimeout) {
        this.connectionPoolRequestTimeout = connectionPoolRequestTimeout;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    public int getMaxTotalConnections() {
        return maxTotalConnections;
    }

    public void setMaxTotalConnections(int maxTotalConnections) {
        this.maxTotalConnections = maxTotalConnections;
    }

    public long getKeepAliveTimeout() {
        return keepAliveTimeout;
    }

    public void setKeepAliveTimeout(long keepAliveTimeout) {
        this.keepAliveTimeout = keepAliveTimeout;
    }

    public boolean isEvictExpiredConnections() {
        return evictExpiredConnections;
    }

    public void setEvictExpiredConnections(boolean evictExpiredConnections) {
        this.evictExpiredConnections = evictExpiredConnections;
    }

    public Long getEvictIdleConnectionsMaxIdleTime() {
        return evictIdleConnectionsMaxIdleTime;
    }

    public void setEvictIdleConnectionsMaxIdleTime(Long evictIdleConnectionsMaxIdleTime) {
        this.evictIdleConnectionsMaxIdleTime = evictIdleConnectionsMaxIdleTime;
    }
}
