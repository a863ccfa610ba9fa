/*
 * Wraps the shared DWIAMProperties in DWSourceAppAwareIAMProperties and installs the wrapper in
 * IAMHttpRequester. It then checks that the app token sent with getToken follows the source app
 * set through DWSourceAppAwareUtils. Under the configured app the login works. With another app's
 * token the server refuses with code 10904, and the message may not contain that token or the
 * secret key.
 */
package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarenor.app.merge.DWSourceAppAwareUtils;
import com.drarenor.http.client.exception.DWExternalAPIHttpFailedException;
import com.drarenor.iam.merge.DWSourceAppAwareIAMProperties;

import org.junit.jupiter.api.Test;

class DWSourceAppAwareIAMPropertiesTest {

    @Test
    void theCurrentSourceAppsTokenGoesOut() throws Exception {
        IAMIdentityService identityService = IAMTestContext.bean(IAMIdentityService.class);
        DWIAMProperties properties = IAMTestContext.bean(DWIAMProperties.class);
        // IAMHttpRequester keeps its properties in static state that every test shares, so the
        // finally block restores the plain properties even when an assertion fails.
        IAMHttpRequester.setProperties(new DWSourceAppAwareIAMProperties(properties));
        try {
            DWSourceAppAwareUtils.setCurrentApp("orders", "app-token-of-this-host");
            identityService.getToken("alice-secret-key");
            DWSourceAppAwareUtils.setCurrentApp("other", "token-of-another-app");
            DWExternalAPIHttpFailedException refused = assertThrows(DWExternalAPIHttpFailedException.class,
                    () -> identityService.getToken("alice-secret-key"));
            assertEquals("10904", refused.getErrorCode());
            assertFalse(refused.getMessage().contains("token-of-another-app"));
            assertFalse(refused.getMessage().contains("alice-secret-key"));
            // With no current source app, the app token comes from the request context provider
            DWSourceAppAwareUtils.setCurrentApp(null, null);
            identityService.getToken("alice-secret-key");
        } finally {
            IAMHttpRequester.setProperties(properties);
        }
    }
}
