package com.drarenor.app.module.spring;

import com.obnenia.component.iam.api.IamResourceBundleProvider;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the platform's messages: the default locale, and the messages of the bundle
 * iam-messages in stubs/, formatted with their arguments.
 */
public class DWIamResourceBundleProvider implements IamResourceBundleProvider {

    @Override
    public Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    @Override
    public String getApplicationLayerMessage(String code, Object... args) {
        return MessageFormat.format(ResourceBundle.getBundle("iam-messages", getCurrentLocale()).getString(code), args);
    }
}
