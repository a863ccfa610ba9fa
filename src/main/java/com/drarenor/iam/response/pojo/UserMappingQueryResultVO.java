/*
 * Holds one mapping of a user, an id and a name, as a serializable bean whose fields start null;
 * the fixed serialVersionUID keeps serialized forms readable while the fields stay the same.
 */
package com.drarenor.iam.response.pojo;

import java.io.Serializable;

/**
 * One mapping of a user in the all-info response.
 */
public class UserMappingQueryResultVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
