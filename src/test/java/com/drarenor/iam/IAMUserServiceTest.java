/*
 * Checks IAMUserService against the data the test server starts with. For the signed-in user it
 * reads the secret key of the configured app. It also fails for an app the tenant lacks and for an
 * app with no key. Last, it lists the tenant applications of another user. The secret-key failures
 * come back as a DWServiceResult with isSuccess false and a message naming the app, not as
 * exceptions.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarenor.app.service.DWServiceResult;

import org.json.JSONArray;
import org.junit.jupiter.api.Test;

class IAMUserServiceTest {

    @Test
    void secretKeyOfTheConfiguredApp() throws Exception {
        IAMUserService userService = IAMTestContext.bean(IAMUserService.class);
        IAMTestContext.signIn("alice-secret-key");
        DWServiceResult result = userService.getSecretKey();
        assertTrue(result.isSuccess());
        assertEquals("orders-secret-key", result.getData());
    }

    @Test
    void appsThatTheTenantLacksOrThatHaveNoKeyFail() throws Exception {
        IAMUserService userService = IAMTestContext.bean(IAMUserService.class);
        String token = IAMTestContext.signIn("alice-secret-key");
        DWServiceResult missing = userService.getSecretKey("ledger", token);
        assertFalse(missing.isSuccess());
        assertEquals("App id ledger not found", missing.getMessage());
        DWServiceResult keyless = userService.getSecretKey("reports", token);
        assertFalse(keyless.isSuccess());
        assertEquals("App id reports secret key not found", keyless.getMessage());
    }

    @Test
    void tenantApplicationsOfTheCurrentUser() throws Exception {
        IAMUserService userService = IAMTestContext.bean(IAMUserService.class);
        // A different user signs in here, so the listed applications belong to that user's tenant.
        IAMTestContext.signIn("dave-secret-key");
        // getTenantApplication returns a raw response whose body is a JSON array with one object
        // per application.
        JSONArray applications = new JSONArray(userService.getTenantApplication().getResponseBody());
        assertEquals(1, applications.length());
        assertEquals("ledger", applications.getJSONObject(0).getString("id"));
    }
}
