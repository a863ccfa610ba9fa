package com.drarenor.iam;

import com.drarenor.app.module.spring.DWIamRequestContextProvider;
import com.drarenor.app.module.spring.DWPlatformConfiguration;
import com.drarenor.iamserver.IAMServer;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * One IAM stand-in and one Spring context, as the host builds them, shared by the tests of the
 * jobs; the library keeps its settings and pooled clients in static fields.
 */
final class IAMTestContext {

    private static AnnotationConfigApplicationContext context;

    private IAMTestContext() {
    }

    static synchronized <T> T bean(Class<T> type) throws Exception {
        // The server and the context start only on the first call; synchronized so parallel tests
        // cannot start two. Nothing here stops them.
        if (context == null) {
            IAMServer.withDefaultData().start();
            context = new AnnotationConfigApplicationContext(DWPlatformConfiguration.class, DWIAMConfiguration.class);
        }
        return context.getBean(type);
    }

    /**
     * Logs in with the secret key and makes its token the user token of the current request.
     */
    static String signIn(String secretKey) throws Exception {
        String token = bean(IAMIdentityService.class).getToken(secretKey);
        DWIamRequestContextProvider.setCurrentTokens(null, token);
        return token;
    }
}
