package com.drarenor.iam;

import com.obnenia.component.iam.api.DapIamUserAllInfoService;
import com.obnenia.component.iam.api.IamRequestContextProvider;
import com.drarenor.app.container.exceptions.DWArgumentException;
import com.drarenor.app.module.spring.SpringContextUtils;
import com.drarenor.iam.response.IAMUserAllInfoResponseModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 提供查詢user資訊API的Service.
 */
public class IAMUserAllInfoService implements DapIamUserAllInfoService {
    @Autowired
    IAMCommonService iamCommonService;

    @Autowired
    private DWIAMProperties properties;

    /**
     * User type values passed through as the optional userType filter.
     */
    public static final String USER_TYPE_DRARENOR_CLOUD = "0";
    public static final String USER_TYPE_ENTERPRISE = "1";

    /**
     * Values sent as the "type" field to select all, enabled or disabled users.
     */
    static final String USER_STATUS_ALL = "all";
    static final String USER_STATUS_ENABLED = "enabled";
    static final String USER_STATUS_DISABLED = "disabled";

    /**
     * 查詢全部人員的檔案資料.
     * 此方法主要提供子啟用或未啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryAllUserInfo(int pageSize, int pageNumber) throws Exception {
        // Null content and userType mean no name or account filter and no user type filter.
        return queryAllUserInfo(pageSize, pageNumber, null, null);
    }

    /**
     * 查詢全部人員的檔案資料.
     * 此方法主要提供子啟用或未啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @param content user name or account
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryAllUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception {
        return queryUserInfo(pageSize, pageNumber, USER_STATUS_ALL, content, userType);
    }

    /**
     * 查詢已啟用人員的檔案資料.
     * 此方法主要提供子啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryEnabledUserInfo(int pageSize, int pageNumber) throws Exception {
        return queryEnabledUserInfo(pageSize, pageNumber, null, null);
    }

    /**
     * 查詢已啟用人員的檔案資料.
     * 此方法主要提供子啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @param content part of user name or account
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryEnabledUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception {
        return queryUserInfo(pageSize, pageNumber, USER_STATUS_ENABLED, content, userType);
    }

    /**
     * 查詢未啟用人員的檔案資料.
     * 此方法主要提供未啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryDisabledUserInfo(int pageSize, int pageNumber) throws Exception {
        return queryDisabledUserInfo(pageSize, pageNumber, null, null);
    }

    /**
     * 查詢未啟用人員的檔案資料.
     * 此方法主要提供未啟用人員的資訊
     *
     * @param pageSize pageSize
     * @param pageNumber pageNumber
     * @param content part of user name or account
     * @return 人員檔案資料
     * @throws Exception errors
     */
    @Override
    public IAMUserAllInfoResponseModel queryDisabledUserInfo(int pageSize, int pageNumber, String content, String userType) throws Exception {
        return queryUserInfo(pageSize, pageNumber, USER_STATUS_DISABLED, content, userType);
    }

    /**
     * Shared by the all, enabled and disabled queries; any non-empty userStatus is passed to IAM
     * without checking it.
     */
    @Override
    public IAMUserAllInfoResponseModel queryUserInfo(int pageSize, int pageNumber, String userStatus, String content, String userType)
        throws Exception {
        if (StringUtils.isEmpty(userStatus)) {
            throw new DWArgumentException("userStatus", "userStatus 不能為空。");
        }

        Map<String, Object> queryPage = new HashMap<>();
        // The pageSize argument is sent under the key "pageCount".
        queryPage.put("pageCount", pageSize);
        queryPage.put("pageNumber", pageNumber);
        // Empty or null filters are left out of the request entirely, not sent as blanks.
        if (StringUtils.isNotEmpty(content)) {
            queryPage.put("content", content);
        }
        if (StringUtils.isNotEmpty(userType)) {
            queryPage.put("userType", userType);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", userStatus);
        params.put("queryPage", queryPage);

        String invokeURL = properties.getApiPathUserAllInfo();
        IamRequestContextProvider requestContextProvider = (IamRequestContextProvider)SpringContextUtils.getBean("iamRequestContextProvider");
        // Prefers the request context token and falls back to the user token only when it is null;
        // an empty string is kept.
        String token = requestContextProvider.getToken();
        if (Objects.isNull(token)) {
            token = requestContextProvider.getUserToken();
        }
        // Paging values are sent as given, with no range check on page size or number.
        HttpResponseModel responseModel = iamCommonService.invokeIAMWithDWHttpClient(invokeURL, params, token);
        return new IAMUserAllInfoResponseModel(responseModel);
    }
}
