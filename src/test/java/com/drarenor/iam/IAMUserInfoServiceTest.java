/*
 * Checks that IAMUserInfoService looks up basic user info by id and by sid; the sid goes in as a
 * string and comes back as a Long in IAMUserInfo. An unknown id must fail with
 * DWExternalAPIHttpFailedException code 10903, and its message may leak neither the user token nor
 * the app token. An empty id must be refused with DWArgumentException.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.container.exceptions.DWArgumentException;
import com.drarenor.http.client.exception.DWExternalAPIHttpFailedException;
import com.drarenor.iam.response.pojo.IAMUserInfo;

import org.junit.jupiter.api.Test;

class IAMUserInfoServiceTest {

    @Test
    void basicInfoByIdAndBySid() throws Exception {
        IAMUserInfoService userInfoService = IAMTestContext.bean(IAMUserInfoService.class);
        IAMTestContext.signIn("alice-secret-key");
        IAMUserInfo bob = userInfoService.getUserBasicInfoById("bob").getData();
        assertEquals("Bob Lin", bob.getName());
        assertEquals(1002L, bob.getSid());
        assertEquals("carol", userInfoService.getUserBasicInfoBySid("1003").getData().getId());
    }

    @Test
    void unknownAndEmptyIdsThrow() throws Exception {
        IAMUserInfoService userInfoService = IAMTestContext.bean(IAMUserInfoService.class);
        String token = IAMTestContext.signIn("alice-secret-key");
        DWExternalAPIHttpFailedException unknown = assertThrows(DWExternalAPIHttpFailedException.class,
                () -> userInfoService.getUserBasicInfoById("nobody"));
        assertEquals("10903", unknown.getErrorCode());
        assertFalse(unknown.getMessage().contains(token));
        assertFalse(unknown.getMessage().contains("app-token-of-this-host"));
        // An empty id fails as an argument error, a different exception from the server-side
        // failure for an unknown id.
        assertThrows(DWArgumentException.class, () -> userInfoService.getUserBasicInfoById(""));
    }
}
