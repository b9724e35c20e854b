/*
 * Abstract JSON converter registered under JSON, turning strings into objects of a given class and
 * back.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

public abstract class JsonService extends BaseService {

    public abstract <T> T fromJson(String json, Class<T> clz);

    public abstract String toJson(Object object);

    @Override
    public String getName() {
        return JSON_SERVICE;
    }

}
