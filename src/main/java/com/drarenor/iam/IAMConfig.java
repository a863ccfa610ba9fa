/*
 * Loads dw-iam.properties into a static Properties on first use and answers key lookups from it.
 */
package com.drarenor.iam;

import com.drarenor.app.module.utils.DWResourceUtils;

import java.util.Properties;

/**
 * 读取dw-iam.properties配置文件之数据 单例模式
 */
public class IAMConfig {

	private static IAMConfig config;
	private static Properties properties;

	public IAMConfig() {
		// An empty load counts as not loaded, so the next construction tries again.
		if (properties == null || properties.size() == 0) {
			properties = DWResourceUtils.getProperties("dw-iam.properties");
		}
	}

	public static IAMConfig getInstance() {
		if (config == null) {
			config = new IAMConfig();
		}
		return config;
	}

	public static String getValue(String key) {
		// Ensures loading before the lookup; a missing key returns null.
		getInstance();
		return properties.getProperty(key);
	}
}
