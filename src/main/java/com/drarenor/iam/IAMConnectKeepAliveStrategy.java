/*
 * Limits how long pooled HTTP connections stay alive by combining the default strategy's value
 * from the server's Keep-Alive header with a configurable cap, where a negative value means no
 * limit from that side.
 */
package com.drarenor.iam;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

public class IAMConnectKeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {
    /**
     * In milliseconds, like the inherited value; -1 or less leaves the server-derived duration
     * unchanged.
     */
    private long keepAliveTimeout = -1L;

    public IAMConnectKeepAliveStrategy() {
        super();
    }

    public long getKeepAliveTimeout() {
        return this.keepAliveTimeout;
    }

    public void setKeepAliveTimeout(long keepAliveTimeout) {
        this.keepAliveTimeout = keepAliveTimeout;
    }

    @Override
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        // Taken from the Keep-Alive header's timeout in milliseconds, or -1 when the header gives
        // none.
        long keepAlive = super.getKeepAliveDuration(response, context);
        long customKeepAlive = this.keepAliveTimeout;

        if (customKeepAlive <= -1L) {
            return keepAlive;
        } else if (keepAlive <= -1L) {
            return customKeepAlive;
        } else {
            // When both are set, the smaller wins: a header timeout=30 gives 30000, and a 10000
            // cap returns 10000.
            return keepAlive > customKeepAlive ? customKeepAlive : keepAlive;
        }
    }
}
