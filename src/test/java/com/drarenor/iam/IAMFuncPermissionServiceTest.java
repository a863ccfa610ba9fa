/*
 * Checks IAMFuncPermissionService.invokeIAM on the token-analyze path. With a signed-in user
 * token, the raw response body names that user. With a user token the server never issued, the
 * call throws DWExternalAPIHttpFailedException. That exception carries code 10904 and a login
 * instructor set to true.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.module.spring.DWIamRequestContextProvider;
import com.drarenor.http.client.exception.DWExternalAPIHttpFailedException;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class IAMFuncPermissionServiceTest {

    @Test
    void invokeIAMPostsWithTheCurrentToken() throws Exception {
        IAMFuncPermissionService permissionService = IAMTestContext.bean(IAMFuncPermissionService.class);
        String path = IAMTestContext.bean(DWIAMProperties.class).getApiPathUserTokenAnalyze();
        // The token goes in the first argument with the second null, the reverse of what signIn
        // sets, and invokeIAM still finds it.
        DWIamRequestContextProvider.setCurrentTokens(IAMTestContext.signIn("alice-secret-key"), null);
        // invokeIAM returns Object, so the result is cast to HttpResponseModel before its body is
        // read.
        HttpResponseModel response = (HttpResponseModel) permissionService.invokeIAM(path, new HashMap<>());
        assertEquals("alice", new JSONObject(response.getResponseBody()).getString("id"));
    }

    @Test
    void anUnknownUserTokenAsksForLogin() throws Exception {
        IAMFuncPermissionService permissionService = IAMTestContext.bean(IAMFuncPermissionService.class);
        String path = IAMTestContext.bean(DWIAMProperties.class).getApiPathUserTokenAnalyze();
        DWIamRequestContextProvider.setCurrentTokens(null, "never-issued");
        DWExternalAPIHttpFailedException e = assertThrows(DWExternalAPIHttpFailedException.class,
                () -> permissionService.invokeIAM(path, new HashMap<>()));
        assertEquals("10904", e.getErrorCode());
        assertEquals(true, e.getInstructors().get("login"));
    }
}
