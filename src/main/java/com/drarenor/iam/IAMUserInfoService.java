/*
 * Looks up a user's basic profile in IAM by id or by sid. Both public methods reject an empty
 * value and then share getUserBasicInfo. That method sends only the identifier given, with the
 * caller's token, through IAMCommonService and returns the raw response, which is wrapped in an
 * IAMUserInfoResponseModel.
 */
package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamUserInfoService;
import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.drarenor.app.container.exceptions.DWArgumentException;
import com.drarenor.app.module.spring.SpringContextUtils;
import com.drarenor.iam.response.IAMUserInfoResponseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * IAM User Infomation Service.
 *
 * <p>
 * 提供查詢user資訊API的Service
 */
public class IAMUserInfoService implements DapIamUserInfoService {
    @Autowired
    IAMCommonService iamCommonService;

    @Autowired
    private DWIAMProperties properties;

    /**
     * 透過id取得用戶基本資訊
     *
     * @param userId 用戶id
     * @return 用戶基本資訊
     * @throws Exception exception
     */
    @Override
    public IAMUserInfoResponseModel getUserBasicInfoById(String userId) throws Exception {

        // isEmpty rejects null and "" but lets a blank string such as " " through to IAM.
        if (StringUtils.isEmpty(userId)) {
            throw new DWArgumentException("userId", "userId 不能為空。");
        }

        // Passing null for the sid keeps the "sid" key out of the request.
        HttpResponseModel httpResponseModel = getUserBasicInfo(userId, null);
        return new IAMUserInfoResponseModel(httpResponseModel);
    }

    /**
     * 透過sid取得用戶基本資訊
     *
     * @param userSid 用戶sid
     * @return 用戶基本資訊
     * @throws Exception exception
     */
    @Override
    public IAMUserInfoResponseModel getUserBasicInfoBySid(String userSid) throws Exception {
        if (StringUtils.isEmpty(userSid)) {
            throw new DWArgumentException("userSid", "userSid 不能為空。");
        }

        HttpResponseModel httpResponseModel = getUserBasicInfo(null, userSid);
        return new IAMUserInfoResponseModel(httpResponseModel);
    }

    /**
     * 取得用戶基本資訊
     *
     * @param userId 用戶id
     * @param userSid 用戶sid
     * @return 用戶基本資訊
     * @throws Exception 無token且透過IAM取得token時的錯誤信息
     */
    private HttpResponseModel getUserBasicInfo(String userId, String userSid) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // Only non-empty values become params, so each public caller sends exactly one key.
        if (StringUtils.isNotEmpty(userId)) {
            params.put("id", userId);
        }
        if (StringUtils.isNotEmpty(userSid)) {
            params.put("sid", userSid);
        }
        String invokeURL = properties.getApiPathUserBasicInfo();
        IamRequestContextProvider requestContextProvider = (IamRequestContextProvider)SpringContextUtils.getBean("iamRequestContextProvider");
        // The request-scoped token is preferred. The user token is used only when that token is
        // null, not when it is empty.
        String token = requestContextProvider.getToken();
        if (Objects.isNull(token)) {
            token = requestContextProvider.getUserToken();
        }
        return iamCommonService.invokeIAMWithDWHttpClient(invokeURL, params, token);
    }
}
