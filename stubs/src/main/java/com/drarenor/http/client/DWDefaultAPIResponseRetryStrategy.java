package com.drarenor.http.client;

import org.apache.http.impl.client.DefaultServiceUnavailableRetryStrategy;

/**
 * Stand-in for the platform's retry on an unavailable service: Apache's default, which retries a
 * 503 once after a second.
 */
public class DWDefaultAPIResponseRetryStrategy extends DefaultServiceUnavailableRetryStrategy {
}
