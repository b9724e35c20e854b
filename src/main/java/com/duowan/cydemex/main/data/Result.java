/*
 * Generic deprecated wrapper around one Data payload. Success needs the payload to exist and to
 * report success itself. errorResult builds a placeholder payload of the declared type and puts
 * the error code and message on that payload.
 */
package com.duowan.cydemex.main.data;

import android.text.TextUtils;

import com.duowan.cydemex.common.log.MLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * json封装类/服务器返回类
 *
 */
@Deprecated
public class Result<T extends Data> {

    private T data;
    static String NAME_PREFIX = "class ";

    public Result(T data) {
        this.data = data;
    }

    /**
     * Class.toString gives, for example, "class com.x.Foo"; stripping the prefix leaves
     * "com.x.Foo" for Class.forName, and any other form passes through unchanged.
     */
    private static String getClassName(Type type) {
        String name = type.toString();
        if (name.startsWith(NAME_PREFIX)) {
            return name.substring(NAME_PREFIX.length());
        }
        return name;
    }

    public static Result errorResult(Type type, String extinfo) {
        Result result = new Result();
        // Reads the first type argument, for example StageLiveData from Result<StageLiveData>, and
        // builds it with its no-arg constructor; a non-parameterized type or a failed
        // instantiation lands in the catch and falls back to plain Data.
        try {
            result.data = (Data) Class.forName(getClassName(((ParameterizedType) type).getActualTypeArguments()[0])).newInstance();
        } catch (Exception e) {
            result.data = new Data();
            MLog.error(Result.class, "errorResult create error!", e, new Object[0]);
        }
        result.data.setCode(0);
        // A null or empty extinfo picks the timeout message, and any other text picks the
        // server-busy message; extinfo itself is never shown.
        if (TextUtils.isEmpty(extinfo)) {
            result.data.setMessage("连接服务器超时，请稍后重试");
        } else {
            result.data.setMessage("服务器繁忙!");
        }
        return result;
    }

    @Override
    public String toString() {
        return "Result{" +
                "data=" + data +
                '}';
    }

    public Result() {
    }

    public static <T extends Data> Result<T> failureResult() {
        return new Result<>();
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // A null payload, such as the one failureResult leaves, counts as failure.
        return data != null && data.isSuccess();
    }

    public void setData(T data) {
        this.data = data;
    }
}
