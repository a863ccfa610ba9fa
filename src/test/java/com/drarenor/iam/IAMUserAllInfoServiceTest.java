/*
 * Checks paging and filtering of IAMUserAllInfoService for a signed-in user against the data the
 * test server starts with.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.drarenor.iam.response.pojo.IAMUserAllInfo;
import com.drarenor.iam.response.pojo.UserBasicInfoVO;

import org.junit.jupiter.api.Test;

class IAMUserAllInfoServiceTest {

    @Test
    void pagesOfEnabledAndDisabledUsers() throws Exception {
        IAMUserAllInfoService allInfoService = IAMTestContext.bean(IAMUserAllInfoService.class);
        IAMTestContext.signIn("alice-secret-key");

        // Page size 1, page 2: the total counts both enabled users while the page holds only the
        // second one.
        IAMUserAllInfo enabled = allInfoService.queryEnabledUserInfo(1, 2).getData();
        assertEquals(2L, enabled.getTotalCount());
        assertEquals(1, enabled.getUserBasicInformation().size());
        assertEquals("bob", enabled.getUserBasicInformation().get(0).getUser().getId());

        // Page size 10, page 1 returns the single disabled user, whose isEnabled reads false.
        IAMUserAllInfo disabled = allInfoService.queryDisabledUserInfo(10, 1).getData();
        assertEquals(1L, disabled.getTotalCount());
        UserBasicInfoVO carol = disabled.getUserBasicInformation().get(0);
        assertEquals("carol", carol.getUser().getId());
        assertFalse(carol.isEnabled());
    }

    @Test
    void contentFiltersTheUsers() throws Exception {
        IAMUserAllInfoService allInfoService = IAMTestContext.bean(IAMUserAllInfoService.class);
        IAMTestContext.signIn("alice-secret-key");
        // The text argument narrows the enabled users to one match, with the last argument left
        // null.
        IAMUserAllInfo found = allInfoService.queryEnabledUserInfo(10, 1, "Ali", null).getData();
        assertEquals(1L, found.getTotalCount());
        assertEquals("alice", found.getUserBasicInformation().get(0).getUser().getId());
    }
}
