/*
 * Pairs the status code and body of one HTTP response in an immutable holder; both fields are
 * final and set only by the constructor.
 */
package com.drarenor.iam;

/**
 * The status code and body of one HTTP response.
 */
public class HttpResponseModel {

    private final int httpStatusCode;

    private final String responseBody;

    public HttpResponseModel(int httpStatusCode, String responseBody) {
        this.httpStatusCode = httpStatusCode;
        this.responseBody = responseBody;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
