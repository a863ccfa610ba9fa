package com.obnenia.component.iam.api;

import java.util.Locale;

/**
 * Stand-in for the platform's IAM API: the locale and messages of the platform, which it hands in as the
 * bean iamResourceBundleProvider.
 */
public interface IamResourceBundleProvider {

    Locale getCurrentLocale();

    String getApplicationLayerMessage(String code, Object... args);
}
