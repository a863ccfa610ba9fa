package com.drarenor.http.client;

import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

/**
 * Stand-in for the platform's retry on an I/O failure: Apache's default, which retries an
 * idempotent request up to three times.
 */
public class DWDefaultHttpRequestRetryHandler extends DefaultHttpRequestRetryHandler {
}
