/*
 * Holds one HTTP exchange for logging: the URL, the request headers and body, when the call
 * started and ended, and the response body and status code. It is a plain mutable bean with no
 * logic, and every field starts null until a setter fills it.
 */
package com.drarenor.iam;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * One HTTP exchange as HttpRequestLogger writes it.
 */
public class HttpRequestLogModel {

    private String url;

    private Map<String, String> requestHeader;

    private String requestBody;

    /**
     * Start and end are LocalDateTime, which carries no zone, so both read the JVM's local clock.
     */
    private LocalDateTime startTime;

    private LocalDateTime endTime;

    private String responseBody;

    /**
     * An int, so it reads 0 until a status is set, never null.
     */
    private int httpStatusCode;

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

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }
}
