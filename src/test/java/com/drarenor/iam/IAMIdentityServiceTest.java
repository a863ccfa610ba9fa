/*
 * Checks both login routes of IAMIdentityService: by secret key, and by user id with a password
 * hash. Each issued token goes to UserTokenService.verifyToken, and the user id is read from the
 * JSON body it returns. Wrong credentials must raise DWException, and for the secret key the
 * message is the server's own detail text.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.container.exceptions.DWException;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class IAMIdentityServiceTest {

    /**
     * Asks the server rather than parsing the token, so a token counts only if the server
     * recognises it.
     */
    private static String userOf(String token) throws Exception {
        return new JSONObject(IAMTestContext.bean(UserTokenService.class).verifyToken(token).getResponseBody()).getString("id");
    }

    @Test
    void bothLoginsGiveTokensThatTheServerKnows() throws Exception {
        IAMIdentityService identityService = IAMTestContext.bean(IAMIdentityService.class);
        assertEquals("alice", userOf(identityService.getToken("alice-secret-key")));
        assertEquals("bob", userOf(identityService.login("bob", "48181acd22b3edaebc8a447868a7df7ce629920a")));
    }

    @Test
    void wrongCredentialsThrowTheServersDetailMessage() throws Exception {
        IAMIdentityService identityService = IAMTestContext.bean(IAMIdentityService.class);
        assertEquals("wrong credentials", assertThrows(DWException.class, () -> identityService.getToken("no-such-key")).getMessage());
        assertThrows(DWException.class, () -> identityService.login("bob", "not-his-hash"));
    }
}
