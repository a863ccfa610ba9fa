package com.drarenor.iam;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
        IAMHttpRequester.setProperties(new DWSourceAppAwareIAMProperties(properties));
        try {
            DWSourceAppAwareUtils.setCurrentApp("orders", "app-token-of-this-host");
            identityService.getToken("alice-secret-key");
            DWSourceAppAwareUtils.setCurrentApp("other", "token-of-another-app");
            assertEquals("10904", assertThrows(DWExternalAPIHttpFailedException.class,
                    () -> identityService.getToken("alice-secret-key")).getErrorCode());
        } finally {
            IAMHttpRequester.setProperties(properties);
        }
    }
}
