package com.drarenor.app.module.spring;

import com.drarenor.app.module.utils.DWResourceUtils;
import com.drarenor.gateway.fuse.config.OutboundConfig;
import com.drarenor.gateway.fuse.execute.DWFuseOption;
import com.drarenor.iam.HttpRequester;
import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.obnenia.component.iam.api.IamResourceBundleProvider;
import com.obnenia.component.iam.api.IamSpringContextProvider;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the platform's part in the library's start: the beans that the library looks up by
 * name, and the default fuse option and outbound config of HttpRequester.
 */
@Configuration
public class DWPlatformConfiguration {

    public DWPlatformConfiguration() {
        HttpRequester.setDefaultDWFuseOption(new DWFuseOption());
        HttpRequester.setDefaultOutBoundConfig(new OutboundConfig());
    }

    @Bean
    public SpringContextUtils springContextUtils() {
        return new SpringContextUtils();
    }

    /**
     * The host holds the app token of its own setting.
     */
    @Bean
    public IamRequestContextProvider iamRequestContextProvider() {
        return new DWIamRequestContextProvider(
                DWResourceUtils.getProperties("dw-iam.properties").getProperty("appToken"));
    }

    @Bean
    public IamResourceBundleProvider iamResourceBundleProvider() {
        return new DWIamResourceBundleProvider();
    }

    @Bean
    public IamSpringContextProvider iamSpringContextProvider(ApplicationContext applicationContext) {
        return () -> applicationContext;
    }
}
