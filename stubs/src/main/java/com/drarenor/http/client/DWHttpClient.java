package com.drarenor.http.client;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Stand-in for the platform's HTTP client: a pooled Apache HttpClient built from the properties,
 * which sends each request with the headers that its supplier gives.
 */
public class DWHttpClient {

    private final CloseableHttpClient httpClient;

    public DWHttpClient(DWHttpClientProperties properties) {
        PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
        connectionManager.setMaxTotal(properties.getMaxTotal());
        connectionManager.setDefaultMaxPerRoute(properties.getDefaultMaxPerRoute());
        RequestConfig requestConfig = RequestConfig.custom()
                .setSocketTimeout(properties.getSocketTimeout())
                .setConnectTimeout(properties.getConnectTimeout())
                .setConnectionRequestTimeout(properties.getConnectionRequestTimeout())
                .build();
        HttpClientBuilder builder = HttpClients.custom()
                .setConnectionManager(connectionManager)
                .setDefaultRequestConfig(requestConfig)
                .setKeepAliveStrategy(properties.getConnectionKeepAliveStrategy());
        if (properties.isEvictExpiredConnections()) {
            builder.evictExpiredConnections();
        }
        if (properties.getEvictIdleConnectionsMaxIdleTime() != null) {
            builder.evictIdleConnections(properties.getEvictIdleConnectionsMaxIdleTime(), TimeUnit.MILLISECONDS);
        }
        httpClient = builder.build();
    }

    /**
     * The caller reads the entity to its end or closes its stream, which gives the connection back
     * to the pool.
     */
    public HttpResponse execute(HttpUriRequest request, Supplier<Map<String, String>> headers) throws IOException {
        for (Map.Entry<String, String> header : headers.get().entrySet()) {
            request.setHeader(header.getKey(), header.getValue());
        }
        return httpClient.execute(request);
    }
}
