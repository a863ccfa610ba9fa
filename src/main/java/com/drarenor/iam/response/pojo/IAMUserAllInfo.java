/*
 * Carries the parsed IAM user-all-info payload, a total count plus a list of UserBasicInfoVO
 * records, filled from JSON by IAMUserAllInfoResponseModel.
 */
package com.drarenor.iam.response.pojo;

import java.io.Serializable;
import java.util.List;

public class IAMUserAllInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is a boxed Long, so a missing count stays null rather than 0; the list likewise stays
     * null when absent.
     */
    private Long totalCount;
    private List<UserBasicInfoVO> userBasicInformation;
    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public List<UserBasicInfoVO> getUserBasicInformation() {
        return userBasicInformation;
    }

    public void setUserBasicInformation(List<UserBasicInfoVO> userBasicInformation) {
        this.userBasicInformation = userBasicInformation;
    }
}
