/*
 * Declares an abstract HTTP service that fetches a URL and reports the outcome to an RspCallBack,
 * which records its own type argument when it is built.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

import services.BaseService;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * access http api
 */
public abstract class HttpService extends BaseService {

    /**
     * For new RspCallBack<Foo>() {} tClass becomes Foo; a subclass whose direct superclass is not
     * parameterized fails the ParameterizedType cast during construction.
     */
    public static abstract class RspCallBack<T> {
        // type argument given by the concrete subclass
        public final Type tClass = ((ParameterizedType) getClass().getGenericSuperclass())
            .getActualTypeArguments()[0];

        public abstract void onSucceeded(T data);

        public abstract void onFailure(Exception e);
    }

    public abstract void request(String url, RspCallBack callback);

    @Override
    public String getName() {
        return "Http";
    }
}
