/*
 * Backs the play models' JsonService with the app's JsonHelper, in both directions.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.duowan.lovebase.utils.repository.JsonHelper;
import com.yy.android.yyloveplaysdk.modelbase.services.JsonService;

/**
 * The play models' JSON service, on the app's JsonHelper.
 */
public class YYJsonService extends JsonService {

    @Override
    public <T> T fromJson(String json, Class<T> clz) {
        // clz.cast returns a null result as it is, and throws ClassCastException if JsonHelper
        // returns an object of another type.
        return clz.cast(JsonHelper.fromJson(json, clz));
    }

    @Override
    public String toJson(Object object) {
        return JsonHelper.toJson(object);
    }
}
