package com.duowan.cydemex.common.httputil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Answer of an OkHttpUtil request. The body is handed over as the type argument the subclass
 * names: a String as it came, a File for downloads, anything else read from JSON. Written in Java
 * so that Kotlin callers may take the call and result as nullable or not.
 */
public abstract class ResponseCallBack<T> {

    /** The type argument given where this callback was subclassed. */
    public Type getResultType() {
        Class<?> cls = getClass();
        while (cls.getSuperclass() != null) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type raw = ((ParameterizedType) sup).getRawType();
                if (raw == ResponseCallBack.class || raw == ResponseCacheCallBack.class) {
                    return ((ParameterizedType) sup).getActualTypeArguments()[0];
                }
            }
            cls = cls.getSuperclass();
        }
        return String.class;
    }

    public abstract void onSucceeded(Call call, T result);

    public abstract void onFailure(Call call, Exception e);
}
