/*
 * Writes the fields of a request log model at debug level, one line each, every line carrying the
 * class-name prefix. log emits them in a fixed order: URL, headers, request body, start time, end
 * time, response body and status code.
 */
package com.drarenor.iam;

import java.time.LocalDateTime;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpRequestLogger {
	HttpRequestLogger() {
	}

	private final static Log log = LogFactory.getLog(HttpRequestLogger.class);
	/**
	 * No separator follows the bracket, giving lines such as
	 * "[com.drarenor.iam.HttpRequestLogger]Request url:...".
	 */
	public final static String LOG_PREFIX =  "[" + HttpRequestLogger.class.getName()+ "]";

	public static void log(HttpRequestLogModel httpRequestLogModel) {
		logRequestURL(httpRequestLogModel.getUrl());
		logRequestHeader(httpRequestLogModel.getRequestHeader());
		logRequestBody(httpRequestLogModel.getRequestBody());
		logStartTime(httpRequestLogModel.getStartTime());
		logEndTime(httpRequestLogModel.getEndTime());
		logResponseBody(httpRequestLogModel.getResponseBody());
		logHttpStatusCode(httpRequestLogModel.getHttpStatusCode());
	}

	public static void logRequestHeader(Map<String, String> headerMap) {
		// Writes one line per header entry, so an empty map logs nothing. A null map throws a
		// NullPointerException, which when called from log also stops the fields after it.
		for (Map.Entry<String, String> header : headerMap.entrySet()) {
			log.debug(LOG_PREFIX + "Request header:" + header.getKey() + ":" + header.getValue());
		}
	}

	public static void logRequestURL(String url) {
		log.debug(LOG_PREFIX + "Request url:" + url);
	}

	public static void logRequestBody(String requestBody) {
		log.debug(LOG_PREFIX + "Request body:" + requestBody);
	}

	public static void logStartTime(LocalDateTime startTime) {
		// The time prints in LocalDateTime's ISO-8601 text form, and a null value prints as "null"
		// through string concatenation.
		log.debug(LOG_PREFIX + "Request start time:" + startTime);
	}

	public static void logEndTime(LocalDateTime endTime) {
		log.debug(LOG_PREFIX + "Request end time:" + endTime);
	}

	public static void logResponseBody(String responseBody) {
		log.debug(LOG_PREFIX + "Response body:" + responseBody);
	}

	public static void logHttpStatusCode(int httpStatusCode) {
		log.debug(LOG_PREFIX + "Response http status code:" + httpStatusCode);
	}
}
