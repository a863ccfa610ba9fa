package com.drarenor.http.client;

import org.apache.http.conn.ConnectionKeepAliveStrategy;

/**
 * Stand-in for the platform's HTTP client settings: timeouts in milliseconds, pool sizes and the
 * eviction of stale connections.
 */
public class DWHttpClientProperties {

    private int socketTimeout;

    private int connectTimeout;

    private int connectionRequestTimeout;

    private int maxTotal;

    private int defaultMaxPerRoute;

    private boolean evictExpiredConnections;

    private Long evictIdleConnectionsMaxIdleTime;

    private ConnectionKeepAliveStrategy connectionKeepAliveStrategy;

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(int connectionRequestTimeout) {
        this.connectionRequestTimeout = connectionRequestTimeout;
    }

    public int getMaxTotal() {
        return maxTotal;
    }

    public void setMaxTotal(int maxTotal) {
        this.maxTotal = maxTotal;
    }

    public int getDefaultMaxPerRoute() {
        return defaultMaxPerRoute;
    }

    public void setDefaultMaxPerRoute(int defaultMaxPerRoute) {
        this.defaultMaxPerRoute = defaultMaxPerRoute;
    }

    public boolean isEvictExpiredConnections() {
        return evictExpiredConnections;
    }

    public void setEvictExpiredConnections(boolean evictExpiredConnections) {
        this.evictExpiredConnections = evictExpiredConnections;
    }

    public Long getEvictIdleConnectionsMaxIdleTime() {
        return evictIdleConnectionsMaxIdleTime;
    }

    public void setEvictIdleConnectionsMaxIdleTime(Long evictIdleConnectionsMaxIdleTime) {
        this.evictIdleConnectionsMaxIdleTime = evictIdleConnectionsMaxIdleTime;
    }

    public ConnectionKeepAliveStrategy getConnectionKeepAliveStrategy() {
        return connectionKeepAliveStrategy;
    }

    public void setConnectionKeepAliveStrategy(ConnectionKeepAliveStrategy connectionKeepAliveStrategy) {
        this.connectionKeepAliveStrategy = connectionKeepAliveStrategy;
    }
}
