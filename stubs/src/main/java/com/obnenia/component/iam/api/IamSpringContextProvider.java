package com.obnenia.component.iam.api;

import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the platform's IAM API: the platform's Spring context, which it hands in as the bean
 * iamSpringContextProvider.
 */
public interface IamSpringContextProvider {

    ApplicationContext getApplicatioSpringContext();
}
