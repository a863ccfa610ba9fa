/*
 * POSTs JSON parameters to IAM endpoints with a caller-supplied token and returns the status code
 * and body. The constructor builds one DWHttpClient from the shared IAMHttpRequester request
 * model's timeouts, pool size, eviction and keep-alive values. That client is then reused by every
 * call. A non-200 reply is turned into an exception by IAMHttpRequester.handleHttpStatus.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamCommonService;
import com.drarenor.http.client.DWHttpClient;
import com.drarenor.http.client.DWHttpClientProperties;
import com.drarenor.http.client.entity.DWJsonEntity;
import com.drarenor.http.client.utils.DWAppUriUtils;
import com.drarenor.http.client.utils.DWRequestHeaderUtils;
import com.drarenor.http.client.utils.DWURIBuilder;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;

public class IAMCommonService implements DapIamCommonService {

    DWHttpClient httpClient;

    public IAMCommonService() {
        HttpRequestModel requestModel = IAMHttpRequester.getHttpRequestModel();
        DWHttpClientProperties httpClientProperties = new DWHttpClientProperties();
        httpClientProperties.setSocketTimeout(requestModel.getSoTimeout());
        httpClientProperties.setConnectTimeout(requestModel.getConnectionTimeout());
        httpClientProperties.setConnectionRequestTimeout(requestModel.getConnectionPoolRequestTimeout());
        httpClientProperties.setMaxTotal(requestModel.getMaxTotalConnections());
        // The per-route limit equals the total, so a single host can take the whole pool; for
        // example, a total of 50 allows 50 connections to IAM.
        httpClientProperties.setDefaultMaxPerRoute(requestModel.getMaxTotalConnections());
        httpClientProperties.setEvictExpiredConnections(requestModel.isEvictExpiredConnections());
        httpClientProperties.setEvictIdleConnectionsMaxIdleTime(requestModel.getEvictIdleConnectionsMaxIdleTime());

        // Keep-alive length comes from the same request model, so pooled connections are reused
        // only within that timeout.
        IAMConnectKeepAliveStrategy keepAliveStrategy = new IAMConnectKeepAliveStrategy();
        keepAliveStrategy.setKeepAliveTimeout(requestModel.getKeepAliveTimeout());
        httpClientProperties.setConnectionKeepAliveStrategy(keepAliveStrategy);
        httpClient = new DWHttpClient(httpClientProperties);
    }

    @Override
    public HttpResponseModel invokeIAMWithDWHttpClient(String invokeURL, Map<String, Object> params, String token) throws Exception {
        // The target URI is built from the "iam" key and invokeURL through DWURIBuilder.
        URI uri = DWURIBuilder.create("iam", invokeURL).build();
        HttpPost httpPost = new HttpPost(uri);
        // With an empty map no entity is set, so the POST goes out without a body.
        if (!params.isEmpty()) {
            DWJsonEntity dwJsonEntity = new DWJsonEntity(params);
            httpPost.setEntity(dwJsonEntity);
        }
        Map<String, String> httpHeadersMap = DWRequestHeaderUtils.getIamApiRequiredHeaders();
        // These two entries are added after the required IAM headers, so they replace any
        // same-named entries; the second carries the caller's token.
        httpHeadersMap.put("Content-Type", "application/json;charset=UTF-8");
        httpHeadersMap.put("digi-middleware-auth-user", token);

        String responseBody = "";
        HttpResponse httpResponse = httpClient.execute(httpPost, () -> httpHeadersMap);
        int httpStatusCode = httpResponse.getStatusLine().getStatusCode();

        HttpResponseModel httpResponseModel;
        // Closing the stream inside try-with-resources gives the pooled connection back. A
        // response with no entity keeps the empty body.
        try (InputStream instream = httpResponse.getEntity() == null ? null : httpResponse.getEntity().getContent()) {
            if (instream != null) {
                responseBody = IOUtils.toString(instream, StandardCharsets.UTF_8);
            }

            httpResponseModel = new HttpResponseModel(httpStatusCode, responseBody);
        }

        // Any status other than 200 is an error here, so a 201 or 204 also throws.
        if (httpResponseModel.getHttpStatusCode() != HttpStatus.SC_OK) {
            // This model is only for the error report: it holds the IAM base URI plus invokeURL
            // and the headers, with an empty body rather than the params sent.
            HttpRequestModel httpRequestModel = new HttpRequestModel();
            httpRequestModel.setUrl(DWAppUriUtils.getIAMUri() + invokeURL);
            httpRequestModel.setRequestHeader(httpHeadersMap);
            httpRequestModel.setRequestBody("");
            throw IAMHttpRequester.handleHttpStatus(httpRequestModel, httpResponseModel);
        }

        return httpResponseModel;
    }
}
