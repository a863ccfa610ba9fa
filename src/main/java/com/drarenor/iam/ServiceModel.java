package com.drarenor.iam;

import com.drarenor.app.service.restful.DWRequestMethod;

import java.util.Map;

import org.apache.http.protocol.HttpContext;

/**
 * One IAM call as the services describe it: the path, its params or body, the user token and the
 * method. The method starts as POST, since some callers set none.
 */
public class ServiceModel {

    private String invokeURL;

    /**
     * Kept as passed, not copied, so changes the caller makes afterwards reach the call.
     */
    private Map<String, Object> params;

    private Object body;

    private String token;

    /**
     * The only field with a start value; setRequestMethod(null) replaces POST with null rather
     * than restoring it.
     */
    private DWRequestMethod requestMethod = DWRequestMethod.POST;

    /**
     * Null unless a caller sets one.
     */
    private HttpContext httpContext;

    public String getInvokeURL() {
        return invokeURL;
    }

    public void setInvokeURL(String invokeURL) {
        this.invokeURL = invokeURL;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
}
