/*
 * Holds one metadata entry of a user as a key and value pair in a serializable bean whose fields
 * start null; the fixed serialVersionUID keeps serialized forms readable while the fields stay the
 * same.
 */
package com.drarenor.iam.response.pojo;

import java.io.Serializable;

/**
 * One metadata entry of a user in the all-info response.
 */
public class UserMetadataVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
