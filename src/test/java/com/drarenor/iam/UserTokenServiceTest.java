/*
 * Checks UserTokenService. verifyToken returns a JSON body with the token's user id and tenant id.
 * exchangeToken issues a token for another tenant, and that token verifies as a different user
 * from the one who asked. An empty token or an empty tenant id is refused with
 * DWBusinessException.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.container.exceptions.DWBusinessException;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class UserTokenServiceTest {

    @Test
    void verifyTokenGivesTheTokensUser() throws Exception {
        UserTokenService tokenService = IAMTestContext.bean(UserTokenService.class);
        JSONObject user = new JSONObject(tokenService.verifyToken(IAMTestContext.signIn("alice-secret-key")).getResponseBody());
        assertEquals("alice", user.getString("id"));
        assertEquals("acme", user.getString("tenantId"));
        assertThrows(DWBusinessException.class, () -> tokenService.verifyToken(""));
    }

    @Test
    void exchangeTokenGivesATokenForTheTenant() throws Exception {
        UserTokenService tokenService = IAMTestContext.bean(UserTokenService.class);
        String token = IAMTestContext.signIn("alice-secret-key");
        // The new token is read from the token key of the response body and then verified like any
        // other.
        String exchanged = new JSONObject(tokenService.exchangeToken(token, "globex").getResponseBody()).getString("token");
        JSONObject user = new JSONObject(tokenService.verifyToken(exchanged).getResponseBody());
        assertEquals("integration", user.getString("id"));
        assertEquals("globex", user.getString("tenantId"));
        assertThrows(DWBusinessException.class, () -> tokenService.exchangeToken(token, ""));
    }
}
