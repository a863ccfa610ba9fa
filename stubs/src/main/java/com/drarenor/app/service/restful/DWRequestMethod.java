package com.drarenor.app.service.restful;

/**
 * Stand-in for the platform's HTTP methods.
 */
public enum DWRequestMethod {
    GET,
    POST
}
