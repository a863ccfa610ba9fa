/*
 * Checks how IAMConnectKeepAliveStrategy picks a keep-alive time in milliseconds from a server
 * Keep-Alive header and a configured value.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.jupiter.api.Test;

class IAMConnectKeepAliveStrategyTest {

    /**
     * Builds a 200 response, adds Keep-Alive only when a value is given, and asks a fresh strategy
     * for its duration.
     */
    private static long keepAlive(String serverKeepAlive, long configured) {
        HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        if (serverKeepAlive != null) {
            response.addHeader("Keep-Alive", serverKeepAlive);
        }
        IAMConnectKeepAliveStrategy strategy = new IAMConnectKeepAliveStrategy();
        strategy.setKeepAliveTimeout(configured);
        return strategy.getKeepAliveDuration(response, new BasicHttpContext());
    }

    @Test
    void theShorterSideWinsAndMinusOneCountsAsUnset() {
        // timeout=60 is 60000 ms against 30000 configured, so 30000 wins; with -1 configured the
        // header's 60000 stands, and with neither side set -1 comes back.
        assertEquals(30000L, keepAlive("timeout=60", 30000L));
        assertEquals(20000L, keepAlive("timeout=20", 30000L));
        assertEquals(60000L, keepAlive("timeout=60", -1L));
        assertEquals(30000L, keepAlive(null, 30000L));
        assertEquals(-1L, keepAlive(null, -1L));
    }
}
