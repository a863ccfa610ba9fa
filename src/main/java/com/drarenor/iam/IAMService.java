/*
 * Passes a service model to IAMHttpRequester.submit and returns its result, letting exceptions
 * propagate.
 */
package com.drarenor.iam;

public class IAMService {

    IAMService() {

    }

    public static Object invoke(ServiceModel model) throws Exception {
        return IAMHttpRequester.submit(model);
    }
}
