/*
 * Runs one HTTP request through the fuse, taking the client, request and context from the fuse
 * parameter. It reads the status and the UTF-8 body, and throws a server-error exception for
 * throttling or gateway statuses; every other status comes back as a model.
 */
package com.drarenor.iam;

import com.drarenor.gateway.fuse.DWReturnFuse;
import com.drarenor.gateway.fuse.exception.DWServerErrorException;
import com.drarenor.gateway.fuse.execute.DWFuseParameter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.protocol.HttpContext;

public class DWIAMFuse implements DWReturnFuse<HttpResponseModel> {
	private static Log log = LogFactory.getLog(DWIAMFuse.class);

	@Override
	public HttpResponseModel execute(DWFuseParameter fuseParameter) throws Exception {
		CloseableHttpClient httpClient = (CloseableHttpClient) fuseParameter.get("client");
		HttpRequestBase httpRequestBase = (HttpRequestBase) fuseParameter.get("httpRequest");
		HttpContext httpContext = (HttpContext) fuseParameter.get("httpContext");
		String result = "";
		int httpStatusCode = -1;
		// Try-with-resources closes the response and its content stream even when reading fails,
		// and any failure is logged and rethrown unchanged, so no model is returned.
		try (CloseableHttpResponse response = httpClient.execute(httpRequestBase, httpContext);) {
			httpStatusCode = response.getStatusLine().getStatusCode();
			// With no entity the result stays the empty string, so a reply without a body yields
			// an empty result.
			try (InputStream respIS = response.getEntity() == null ? null : response.getEntity().getContent();) {
				if (null != respIS) {
					result = IOUtils.toString(respIS, StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		}
		// Throttling and gateway errors are reported to the fuse as server errors
		if (httpStatusCode == 429 || httpStatusCode == 502 || httpStatusCode == 503 || httpStatusCode == 504) {
			log.warn("[DWIAMFuse] HTTP Status Code: " + httpStatusCode + ", result: " + result);

			throw new DWServerErrorException(httpStatusCode, result);
		}
		// Other statuses are returned rather than thrown, including 4xx and 500; for example a 404
		// gives a model while a 503 throws.
		return new HttpResponseModel(httpStatusCode, result);
	}
}
