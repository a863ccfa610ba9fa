package com.drarenor.gateway.fuse.config;

import io.prometheus.client.CollectorRegistry;

/**
 * Stand-in for the platform's outbound call settings.
 */
public class OutboundConfig {

    private CollectorRegistry collectorRegistry;

    public void setCollectorRegistry(CollectorRegistry collectorRegistry) {
        this.collectorRegistry = collectorRegistry;
    }
}
