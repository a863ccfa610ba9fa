package com.drarenor.iam;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The start of the library, which the platform imports: it fills DWIAMProperties from
 * dw-iam.properties, hands it to IAMHttpRequester and creates the IAM services.
 */
@Configuration
public class DWIAMConfiguration {

    /**
     * Each writable property takes the value of the key named as the property, when the file has
     * that key; the others keep their defaults.
     */
    @Bean
    public DWIAMProperties dwIAMProperties() {
        DWIAMProperties properties = new DWIAMProperties();
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(properties);
        // Descriptors include read-only ones such as class from getClass; the writable check skips
        // them, so a key named class changes nothing.
        for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
            String value = IAMConfig.getValue(descriptor.getName());
            if (value != null && wrapper.isWritableProperty(descriptor.getName())) {
                // Spring converts the text to the property's type; text that does not convert
                // throws, and the context fails to start.
                wrapper.setPropertyValue(descriptor.getName(), value);
            }
        }
        // Set before returning, so a bean that takes DWIAMProperties as a parameter is built after
        // the requester has it.
        IAMHttpRequester.setProperties(properties);
        return properties;
    }

    /**
     * Its constructor reads the properties of IAMHttpRequester, so it takes them first.
     */
    @Bean
    public IAMCommonService iamCommonService(DWIAMProperties dwIAMProperties) {
        return new IAMCommonService();
    }

    /**
     * This and the beans below take no DWIAMProperties parameter, so Spring is not made to build
     * them after it.
     */
    @Bean
    public IAMIdentityService iamIdentityService() {
        return new IAMIdentityService();
    }

    @Bean
    public IAMUserService iamUserService() {
        return new IAMUserService();
    }

    @Bean
    public IAMUserInfoService iamUserInfoService() {
        return new IAMUserInfoService();
    }

    @Bean
    public IAMUserAllInfoService iamUserAllInfoService() {
        return new IAMUserAllInfoService();
    }

    @Bean
    public UserTokenService userTokenService() {
        return new UserTokenService();
    }

    @Bean
    public IAMFuncPermissionService iamFuncPermissionService() {
        return new IAMFuncPermissionService();
    }
}
