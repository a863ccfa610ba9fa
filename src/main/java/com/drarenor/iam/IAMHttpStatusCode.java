/*
 * Holds a table from HTTP status codes 0 to 599 to user-facing message text, filled once when the
 * class loads; any code without its own entry maps to the unknown-status text.
 */
package com.drarenor.iam;

import java.util.Arrays;

/**
 * Repository for http status code
 *
 */
public class IAMHttpStatusCode {
    /**
     * Package-private, so code outside this package reaches only the static members.
     */
    IAMHttpStatusCode() {

    }

    /**
     * HttpStatus code string array size will be 600
     */
    public final static String[] statusDescription = new String[599 + 1];

    /**
     * 成功
     */
    public final static int SUCCESS = 200;

    static {
        final String UNKNOWN_STATUS = "未知";

        // Filling first gives every index a text before the specific codes overwrite theirs; a
        // negative code or one of 600 or more still throws ArrayIndexOutOfBoundsException.
        Arrays.fill(statusDescription, UNKNOWN_STATUS);
        //200 = 取得成功或停用成功
        statusDescription[200] = "取得成功或停用成功";
        //201 = 新增/更新/啟用成功
        statusDescription[201] = "新增/更新/启用成功";
        //204 = 找不到符合要求的資料
        statusDescription[204] = "找不到符合要求的资料";
        //400 = 操作失敗，請檢察是否有符合操作前置要求(例如停用的要求)
        statusDescription[400] = "操作失败，请检查是否有符合操作前置要求(例如停用的要求)";
        //401登入的token逾時 = 401，建議換token或重新登入
        statusDescription[401] = "登入的token逾时，建议换token或重新登入";
        //406 = 登入的token異常，建議重新登入
        statusDescription[406] = "登入的token异常，建议重新登入";
        //AccessToken逾时 = 408，請重新取得AccessToken
        statusDescription[408] = "AccessToken逾时，请重新取得AccessToken";
        //409 = 資料已被更動，建議重新更新
        statusDescription[409] = "资料已被更动，建议重新更新";
        // 500 為系統錯誤
        statusDescription[500] = "系统错误";
        statusDescription[503] = "外部连接服务异常，可能是无法连线到后端资料库";
    }
}
