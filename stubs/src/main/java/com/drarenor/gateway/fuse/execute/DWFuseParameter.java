package com.drarenor.gateway.fuse.execute;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's fuse parameter: named values handed to the fuse.
 */
public class DWFuseParameter {

    private final Map<String, Object> values = new HashMap<>();

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public Object get(String name) {
        return values.get(name);
    }
}
