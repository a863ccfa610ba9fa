/*
 * Holds one user record from the IAM user-all-info response: the IAMUserInfo itself, status flags,
 * a due date, a password hash, and lists of metadata, roles, org and tag memberships, default orgs
 * and mappings. Gson fills it as an element of IAMUserAllInfo's list, and each accessor just reads
 * or replaces a field.
 */
package com.drarenor.iam.response.pojo;

import java.io.Serializable;
import java.util.List;

public class UserBasicInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Java serialization of this record also writes user and every list element, so those types
     * must be Serializable too or writing fails with NotSerializableException.
     */
    private IAMUserInfo user;
    /**
     * These flags are primitive, so a key absent from the JSON leaves them false, which looks the
     * same as an explicit false.
     */
    private boolean effective;
    private boolean enabled;
    /**
     * Kept as the raw string from the response; no date parsing or validation happens here.
     */
    private String dueDate;
    /**
     * Copied as received; this class neither hashes nor checks it.
     */
    private String passwordHash;
    /**
     * Each list stays null, not empty, when its key is missing, so callers must check before
     * iterating.
     */
    private List<UserMetadataVO> metadata;
    private List<QueryRoleResultVO> role;
    private List<QueryUserInOrgResultVO> userInOrg;
    private List<QueryUserInTagResultVO> userInTag;
    private List<DefaultOrgVO> defaultOrg;
    private List<UserMappingQueryResultVO> mapping;
    private String serviceAuthorizationCode;
    public IAMUserInfo getUser() {
        return user;
    }
    public void setUser(IAMUserInfo user) {
        this.user = user;
    }
    public boolean isEffective() {
        return effective;
    }
    public void setEffective(boolean effective) {
        this.effective = effective;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public String getDueDate() {
        return dueDate;
    }
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }
    public String getPasswordHash() {
        return passwordHash;
    }
    public void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }
    public List<UserMetadataVO> getMetadata() {
        return metadata;
    }
    public void setMetadata(List<UserMetadataVO> metadata) {
        this.metadata = metadata;
    }
    public List<QueryRoleResultVO> getRole() {
        return role;
    }
    public void setRole(List<QueryRoleResultVO> role) {
        this.role = role;
    }
    public List<QueryUserInOrgResultVO> getUserInOrg() {
        return userInOrg;
    }
    public void setUserInOrg(List<QueryUserInOrgResultVO> userInOrg) {
        this.userInOrg = userInOrg;
    }
    public List<QueryUserInTagResultVO> getUserInTag() {
        return userInTag;
    }
    public void setUserInTag(List<QueryUserInTagResultVO> userInTag) {
        this.userInTag = userInTag;
    }
    public List<DefaultOrgVO> getDefaultOrg() {
        return defaultOrg;
    }
    public void setDefaultOrg(List<DefaultOrgVO> defaultOrg) {
        this.defaultOrg = defaultOrg;
    }
    public List<UserMappingQueryResultVO> getMapping() {
        return mapping;
    }
    public void setMapping(List<UserMappingQueryResultVO> mapping) {
        this.mapping = mapping;
    }
    public String getServiceAuthorizationCode() {
        return serviceAuthorizationCode;
    }
    public void setServiceAuthorizationCode(String serviceAuthorizationCode) {
        this.serviceAuthorizationCode = serviceAuthorizationCode;
    }




}
