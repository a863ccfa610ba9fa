/*
 * Holds one process-wide pooled HTTP client, built lazily from the first request model passed in,
 * and later models are ignored once it exists. getHttpClient builds the variant with response and
 * I/O retry handlers, while the deprecated init builds one without them. Whichever runs first
 * decides which client every caller shares.
 */
package com.drarenor.iam;

import com.drarenor.http.client.DWDefaultAPIResponseRetryStrategy;
import com.drarenor.http.client.DWDefaultHttpRequestRetryHandler;

import java.util.concurrent.TimeUnit;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

public class HttpConnectionManager {
	/**
	 * Volatile so the unsynchronized null check in getHttpClient sees a client fully built inside
	 * the synchronized initializers.
	 */
	public static volatile CloseableHttpClient httpClient;

	HttpConnectionManager() {
	}

	@Deprecated
	public static synchronized void init(HttpRequestModel httpRequestModel) {
		if (httpClient == null) {
			PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
			// The per-route limit equals the total, so one host can take the whole pool; for
			// example, a maximum of 50 allows all 50 connections to a single route.
			connectionManager.setDefaultMaxPerRoute(httpRequestModel.getMaxTotalConnections());
			connectionManager.setMaxTotal(httpRequestModel.getMaxTotalConnections());
			IAMConnectKeepAliveStrategy iamConnectKeepAliveStrategy = new IAMConnectKeepAliveStrategy();
			iamConnectKeepAliveStrategy.setKeepAliveTimeout(httpRequestModel.getKeepAliveTimeout());
			RequestConfig config = RequestConfig.custom()
					.setSocketTimeout(httpRequestModel.getSoTimeout())
					.setConnectTimeout(httpRequestModel.getConnectionTimeout())
					.setConnectionRequestTimeout(httpRequestModel.getConnectionPoolRequestTimeout()).build();
			httpClient = HttpClients.custom()
					.setDefaultRequestConfig(config)
					.setConnectionManager(connectionManager)
					.setKeepAliveStrategy(iamConnectKeepAliveStrategy)
					.build();
		}
	}

	private static synchronized void initHttpClientWithDAPRetryMechanism(HttpRequestModel httpRequestModel) {
		if (httpClient == null) {
			PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
			cm.closeIdleConnections(120, TimeUnit.SECONDS);
			cm.setMaxTotal(httpRequestModel.getMaxTotalConnections());
			cm.setDefaultMaxPerRoute(httpRequestModel.getMaxTotalConnections());

			RequestConfig requestConfig = RequestConfig.custom()
					.setConnectTimeout(httpRequestModel.getConnectionTimeout())
					.setSocketTimeout(httpRequestModel.getSoTimeout())
					.setConnectionRequestTimeout(httpRequestModel.getConnectionPoolRequestTimeout())
					.build();
			IAMConnectKeepAliveStrategy iamConnectKeepAliveStrategy = new IAMConnectKeepAliveStrategy();
			iamConnectKeepAliveStrategy.setKeepAliveTimeout(httpRequestModel.getKeepAliveTimeout());
			HttpClientBuilder clientBuilder = HttpClients.custom()
					.setServiceUnavailableRetryStrategy(new DWDefaultAPIResponseRetryStrategy())
					.setRetryHandler(new DWDefaultHttpRequestRetryHandler())
					.setConnectionManager(cm)
					.setDefaultRequestConfig(requestConfig)
					.setKeepAliveStrategy(iamConnectKeepAliveStrategy);
			// Eviction is opt-in: expired connections are evicted only when flagged, and idle ones
			// only when a maximum idle time in milliseconds is given, with null skipping it.
			if (httpRequestModel.isEvictExpiredConnections()) {
				clientBuilder.evictExpiredConnections();
			}
			Long maxIdleTime = httpRequestModel.getEvictIdleConnectionsMaxIdleTime();
			if (maxIdleTime != null) {
				clientBuilder.evictIdleConnections(maxIdleTime, TimeUnit.MILLISECONDS);
			}
			httpClient = clientBuilder.build();
		}
	}

	/**
	 * The null check here avoids locking on every call, and the synchronized initializer checks
	 * again, so concurrent first callers build only one client.
	 */
	public static CloseableHttpClient getHttpClient(HttpRequestModel httpRequestModel) {
		if (httpClient == null) {
			initHttpClientWithDAPRetryMechanism(httpRequestModel);
		}
		return httpClient;
	}
}
