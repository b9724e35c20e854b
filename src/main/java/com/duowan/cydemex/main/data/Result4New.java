/*
 * Generic response that is itself a Data, so code and message live on the wrapper while the data
 * field holds a payload of any type. errorResult sets the error code and message on the wrapper
 * and fills data with a fresh instance of the declared type argument, or with plain Data when that
 * cannot be built.
 */
package com.duowan.cydemex.main.data;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.duowan.cydemex.common.log.MLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * json封装类/服务器返回类
 *
 */
public class Result4New<T> extends Data {

    @Nullable
    private T data;
    
    static final String NAME_PREFIX = "class ";

    public Result4New(@Nullable T data) {
        this.data = data;
    }

    /**
     * Removes the "class " prefix that Class.toString adds, so "class com.x.Foo" becomes
     * "com.x.Foo"; other strings are returned as they are.
     */
    private static String getClassName(Type type) {
        String name = type.toString();
        if (name.startsWith(NAME_PREFIX)) {
            return name.substring(NAME_PREFIX.length());
        }
        return name;
    }

    public static Result4New errorResult(Type type, String extinfo) {
        Result4New result = new Result4New();
        try {
            // A non-parameterized type, an unknown class or a class without a usable no-arg
            // constructor all throw into the catch.
            result.data = (Data) Class.forName(getClassName(((ParameterizedType) type).getActualTypeArguments()[0])).newInstance();
        } catch (Exception e) {
            result.data = new Data();
            MLog.error(Result4New.class, "errorResult create error!", e, new Object[0]);
        }
        // Unlike Result, the code and message are set on the wrapper itself rather than on the
        // payload.
        result.setCode(0);
        if (TextUtils.isEmpty(extinfo)) {
            result.setMessage("连接服务器超时，请稍后重试");
        } else {
            result.setMessage("服务器繁忙!");
        }
        return result;
    }

    @Override
    public String toString() {
        return "Result{" +
                "data=" + data +
                '}';
    }

    public Result4New() {
    }

    public static <T extends Data> Result4New<T> failureResult() {
        return new Result4New<>();
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Override
    @Deprecated
    public boolean isSuccess() {
        // Needs both a non-null payload and the wrapper's own success check inherited from Data.
        return data != null && super.isSuccess();
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }
}
