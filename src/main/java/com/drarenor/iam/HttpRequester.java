/*
 * Sends one HTTP request described by an HttpRequestModel through DWFuseExecutor and records a log
 * entry for it. submitRequest takes a pooled client from HttpConnectionManager, builds a GET or
 * POST with the model's headers plus app-auth info, looks up a Prometheus CollectorRegistry, and
 * runs the request inside a DWIAMFuse. The response's status code and body then go to
 * HttpRequestLogger and back to the caller. The two static defaults, a fuse option and an outbound
 * config, are shared by every call and must be set through their static setters before the first
 * submitRequest; each call also writes into both shared objects.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.IamSpringContextProvider;
import com.drarenor.app.container.exceptions.DWException;
import com.drarenor.app.container.exceptions.DWRuntimeException;
import com.drarenor.app.module.spring.SpringContextUtils;
import com.drarenor.app.service.restful.DWRequestMethod;
import com.drarenor.gateway.fuse.DWFuseExecutor;
import com.drarenor.gateway.fuse.config.OutboundConfig;
import com.drarenor.gateway.fuse.execute.DWFuseOption;
import com.drarenor.gateway.fuse.execute.DWFuseParameter;
import com.drarenor.gateway.fuse.execute.DWFuseReturnResponse;
import com.drarenor.http.client.utils.DWRequestHeaderUtils;

import io.prometheus.client.CollectorRegistry;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.LocalDateTime;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.springframework.context.ApplicationContext;

public class HttpRequester {

    /**
     * Package-private constructor; every member used from outside is static.
     */
    HttpRequester() {}
    private static Log log = LogFactory.getLog(HttpRequester.class);

    /**
     * Null until setDefaultDWFuseOption is called; getOption refuses to run without it.
     */
    private static DWFuseOption defaultFuseOption = null;

    public static void setDefaultDWFuseOption(DWFuseOption defaultFuseOption) {
        HttpRequester.defaultFuseOption = defaultFuseOption;
    }

    private static OutboundConfig defaultOutBoundConfig = null;

    public static void setDefaultOutBoundConfig(OutboundConfig defaultOutBoundConfig) {
        HttpRequester.defaultOutBoundConfig = defaultOutBoundConfig;
    }

    /**
     * Throws DWException for methods other than GET and POST, and DWRuntimeException when either
     * static default is unset.
     */
    public static HttpResponseModel submitRequest(HttpRequestModel requestModel) throws Exception {


        // Request-side log fields are filled before sending so they are recorded even though the
        // response fields are added only afterwards.
        HttpRequestLogModel logModel = new HttpRequestLogModel();
        logModel.setUrl(requestModel.getUrl());
        logModel.setRequestHeader(requestModel.getRequestHeader());
        logModel.setRequestBody(requestModel.getRequestBody());

        // get http client
        CloseableHttpClient client = getCloseableHttpClient(requestModel);

        // get http request base
        HttpRequestBase httpRequest = generateHttpRequestBase(requestModel);

        // Start time is taken after the client and request are built, so the logged duration
        // covers the registry lookup and the fuse execution only.
        logModel.setStartTime(LocalDateTime.now());

        // 產生 dw fuse 的 parameter
        OutboundConfig outboundConfig = getOutboundConfig();
        CollectorRegistry collectorRegistry = null;
        // A failed lookup is not fatal: collectorRegistry stays null, the error and stack trace
        // are logged only at debug level, and the request still goes out.
        try {
            IamSpringContextProvider springContextProvider = (IamSpringContextProvider) SpringContextUtils.getBean("iamSpringContextProvider");
            ApplicationContext applicationContext = springContextProvider.getApplicatioSpringContext();
            collectorRegistry = applicationContext.getBean(CollectorRegistry.class);
        } catch (Exception e) {
            // Renders the full stack trace into a string so it can be logged as one debug message.
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            log.debug("[DWIAM] " + "collectorRegistry: " + e.getMessage());
            log.debug("[DWIAM] " + "collectorRegistry: " + stackTrace);
        }
        // Written into the shared default config on every call, so a failed lookup overwrites a
        // registry set by an earlier call with null.
        outboundConfig.setCollectorRegistry(collectorRegistry);
        DWIAMFuse iamFuse = new DWIAMFuse();
        DWFuseParameter fuseParameter  = new DWFuseParameter();
        fuseParameter.set("client", client);
        fuseParameter.set("httpRequest", httpRequest);
        // httpContext is stored only when the model carries one, so the fuse parameter has either
        // two or three entries.
        if(requestModel.getHttpContext() != null) {
            fuseParameter.set("httpContext", requestModel.getHttpContext());
        }
        DWFuseOption option = getOption();
        // 不依 HTTP 狀態碼自動觸發熔斷
        option.setAutoFuseHttpStatusCode(false);
        log.debug("[DWIAM] " + "option: " + option);
        DWFuseReturnResponse<HttpResponseModel> fuseReturn = DWFuseExecutor.execute(iamFuse, fuseParameter, outboundConfig, option);
        HttpResponseModel response = fuseReturn.getResponse();
        String responseBody = response.getResponseBody();
        int httpStatusCode = response.getHttpStatusCode();
        logModel.setEndTime(LocalDateTime.now());
        logModel.setResponseBody(responseBody);
        logModel.setHttpStatusCode(httpStatusCode);
        HttpRequestLogger.log(logModel);

        // Returns a fresh model built from just the status code and body taken from the fuse
        // response.
        return new HttpResponseModel(httpStatusCode, responseBody);
    }

    private static CloseableHttpClient getCloseableHttpClient(HttpRequestModel requestModel) throws Exception {
        return HttpConnectionManager.getHttpClient(requestModel);
    }

    /**
     * GET carries only the URL; POST adds the body as a StringEntity. Any other method, for
     * example PUT, throws "API platform DWIAM component http method PUT not support".
     */
    private static HttpRequestBase generateHttpRequestBase(HttpRequestModel requestModel) throws Exception {

        HttpRequestBase httpRequest = null;

        DWRequestMethod requestMethod = requestModel.getRequestMethod();
        if (DWRequestMethod.GET == requestMethod) {

            httpRequest = new HttpGet(requestModel.getUrl());

        } else if (DWRequestMethod.POST == requestMethod) {

            httpRequest = new HttpPost(requestModel.getUrl());

            // The body bytes are always encoded as UTF-8, whatever the model's encode value; that
            // value only becomes the entity's Content-Encoding.
            StringEntity requestEntity = new StringEntity(requestModel.getRequestBody(), "utf-8");
            requestEntity.setContentType(requestModel.getContentType());
            requestEntity.setContentEncoding(requestModel.getEncode());
            ((HttpPost) httpRequest).setEntity(requestEntity);

        } else {
            throw new DWException(String.format("API platform DWIAM component http method %s not support", requestMethod));
        }

        // header
        Map<String, String> requestHeaders = requestModel.getRequestHeader();
        // addHeader appends rather than replaces, so a name given twice produces two header lines.
        for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
            httpRequest.addHeader(header.getKey(), header.getValue());
        }
        // App auth info is attached last, after the model's headers, keyed on the host of the
        // built request URI.
        DWRequestHeaderUtils.attachAppAuthInfo(httpRequest.getURI().getHost(), httpRequest);
        return httpRequest;
    }

    /**
     * Guard for the setter-before-use order; the same rule holds for getOutboundConfig below.
     */
    private static DWFuseOption getOption() {
        if (defaultFuseOption == null) {
            throw new DWRuntimeException("DWFuse default option is not ready, please contact DAP for this issue.");
        }
        return defaultFuseOption;
    }

    private static OutboundConfig getOutboundConfig() {
        if (defaultOutBoundConfig == null) {
            throw new DWRuntimeException("DWFuse default outbound config is not ready, please contact DAP for this issue.");
        }
        return defaultOutBoundConfig;
    }
}
