/*
 * Forwards a function-permission call to IAMService.invoke, packing the URL and parameters into a
 * ServiceModel and adding the current request's token, read from the iamRequestContextProvider
 * bean.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamFuncPermissionService;
import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.drarenor.app.module.spring.SpringContextUtils;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能权限API服务
 */
public class IAMFuncPermissionService implements DapIamFuncPermissionService {
    @Override
    public Object invokeIAM(String invokeURL, Map<String, Object> params) throws Exception {
        ServiceModel serviceModel = new ServiceModel();
        serviceModel.setInvokeURL(invokeURL);
        serviceModel.setParams(params);
        IamRequestContextProvider requestContextProvider = (IamRequestContextProvider) SpringContextUtils.getBean("iamRequestContextProvider");
        String token = requestContextProvider.getToken();
        // Falls back to getUserToken only on null; an empty token skips the fallback and is then
        // dropped by the blank check, leaving no token set.
        if (Objects.isNull(token)) {
            token = requestContextProvider.getUserToken();
        }

        if (StringUtils.isNotBlank(token)) {
            serviceModel.setToken(token);
        }
        return IAMService.invoke(serviceModel);
    }
}
