package com.drarenor.app.module.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Stand-in for the platform's resource helper: loads a properties file from the classpath.
 */
public class DWResourceUtils {

    DWResourceUtils() {
    }

    /**
     * Empty when the classpath holds no file of that name.
     */
    public static Properties getProperties(String name) {
        Properties properties = new Properties();
        try (InputStream in = DWResourceUtils.class.getClassLoader().getResourceAsStream(name)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
