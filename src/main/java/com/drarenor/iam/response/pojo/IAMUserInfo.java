package com.drarenor.iam.response.pojo;

import java.io.Serializable;

/**
 * This is the Gson target for the IAM user basic info body; field names must match the JSON keys
 * because no name mapping is declared here.
 */
public class IAMUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Boxed, so a body without sid leaves null instead of 0; the test reads 1002 here.
     */
    private Long sid;
    private String name;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
