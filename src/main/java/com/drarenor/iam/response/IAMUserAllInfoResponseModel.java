/*
 * Turns a raw IAM user-all-info HTTP response into an IAMUserAllInfo by parsing its JSON body with
 * the shared Gson. Parsing happens only when the status equals IAMHttpStatusCode.SUCCESS and the
 * body is non-empty; any other response yields null from both getData variants.
 */
package com.drarenor.iam.response;

import com.drarenor.app.json.gson.DWGsonProvider;
import com.drarenor.iam.HttpResponseModel;
import com.drarenor.iam.IAMHttpStatusCode;
import com.drarenor.iam.response.pojo.IAMUserAllInfo;

import org.apache.commons.lang3.StringUtils;

public class IAMUserAllInfoResponseModel extends CustomResponseModel<IAMUserAllInfo> {

    public IAMUserAllInfoResponseModel(int httpStatusCode, String responseBody) {
        super(httpStatusCode, responseBody);
    }

    public IAMUserAllInfoResponseModel(HttpResponseModel httpResponseModel) {
        super(httpResponseModel);
    }

    @Override
    public IAMUserAllInfo getData() {
        // Parses anew on each call, so repeated calls return distinct objects.
        String body = getResponseBody();
        if (IAMHttpStatusCode.SUCCESS == getHttpStatusCode() && StringUtils.isNotEmpty(body)) {
            return DWGsonProvider.getGson().fromJson(body,IAMUserAllInfo.class);
        }
        return null;
    }

    /**
     * Applies the same gate but lets the caller choose the target type; the caller must cast the
     * result.
     */
    public Object getData(Class clazz) {
        String body = getResponseBody();
        if (IAMHttpStatusCode.SUCCESS == getHttpStatusCode() && StringUtils.isNotEmpty(body)) {
            return DWGsonProvider.getGson().fromJson(body, clazz);
        }
        return null;
    }
}
