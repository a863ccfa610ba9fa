package com.drarenor.app.module.spring;

import com.drarenor.iam.DWIAMConfiguration;
import com.drarenor.iam.HttpResponseModel;
import com.drarenor.iam.IAMIdentityService;
import com.drarenor.iam.UserTokenService;
import com.drarenor.iamserver.IAMServer;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The README's example, the host's part and no more: it starts the IAM stand-in and the library,
 * logs in with a secret key from the stand-in's data and verifies the token that came back.
 */
public class IAMExample {

    IAMExample() {
    }

    public static void main(String[] args) throws Exception {
        IAMServer iamServer = IAMServer.withDefaultData();
        iamServer.start();
        try (AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext(DWPlatformConfiguration.class, DWIAMConfiguration.class)) {
            String token = context.getBean(IAMIdentityService.class).getToken("alice-secret-key");
            HttpResponseModel user = context.getBean(UserTokenService.class).verifyToken(token);
            System.out.println("token: " + token);
            System.out.println("user: " + user.getResponseBody());
        } finally {
            iamServer.stop();
        }
    }
}
