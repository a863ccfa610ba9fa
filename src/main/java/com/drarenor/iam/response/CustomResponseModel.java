/*
 * Base for typed IAM HTTP responses: keeps the status code and raw body through HttpResponseModel
 * and offers a getData hook that subclasses override to parse the body into T.
 */
package com.drarenor.iam.response;

import com.drarenor.iam.HttpResponseModel;

import java.io.Serializable;

public abstract class CustomResponseModel<T extends Serializable> extends HttpResponseModel {
    private T data;

    protected CustomResponseModel(int httpStatusCode, String responseBody) {
        super(httpStatusCode, responseBody);
    }

    protected CustomResponseModel(HttpResponseModel httpResponseModel) {
        super(httpResponseModel.getHttpStatusCode(), httpResponseModel.getResponseBody());
    }

    public T getData() {
        return data;
    }
}
