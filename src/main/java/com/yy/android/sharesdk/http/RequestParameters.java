package com.yy.android.sharesdk.http;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求参数容器。
 */
public class RequestParameters {
    /**
     * mKeys holds each name once, in first-insertion order, and mParameters holds the values;
     * every change must update both or the index-based methods drift apart.
     */
    private Bundle mParameters = new Bundle();
    private List<String> mKeys = new ArrayList<String>();

    public RequestParameters() {
    }

    /**
     * 添加参数。
     *
     * @param paramName  参数名称。
     * @param paramValue 参数值。
     */
    public void put(String paramName, String paramValue) {
        // Re-putting a name replaces its value but keeps its original position in mKeys.
        if (mKeys.contains(paramName)) {
            mParameters.putString(paramName, paramValue);
        } else {
            mKeys.add(paramName);
            mParameters.putString(paramName, paramValue);
        }
    }

    /**
     * 添加参数。
     *
     * @param paramName 参数名称。。
     * @param value     参数值。
     */
    public void put(String paramName, byte[] value) {
        if (mKeys.contains(paramName)) {
            mParameters.putByteArray(paramName, value);
        } else {
            mKeys.add(paramName);
            mParameters.putByteArray(paramName, value);
        }
    }

    /**
     * 添加参数。
     *
     * @param paramName  参数名称。
     * @param paramValue 参数值。
     */
    public void putString(String paramName, String paramValue) {
        put(paramName, paramValue);
    }

    /**
     * 获取所有参数名称。
     *
     * @return 参数名称列表。
     */
    public List<String> keys() {
        // Returns the internal list itself; adding or removing through it bypasses mParameters.
        return mKeys;
    }

    /**
     * 获取指定位置的参数的key。
     *
     * @param location 参数位置。
     * @return 参数的属性名称。
     */
    public String getKey(int location) {
        // An out-of-range index gives "" here, whereas getValue(int) and remove(int) throw
        // IndexOutOfBoundsException.
        if (location < 0 || location >= mKeys.size())
            return "";
        return mKeys.get(location);
    }

    /**
     * 获取所有参数名称。
     *
     * @return 参数名称列表。
     */
    public List<String> keySet() {
        return keys();
    }

    /**
     * 获取指定的key对应的value。
     *
     * @param key 要取的value的对应的Key字符串。
     * @return key对应的value字符串。
     */
    public String getValue(String key) {
        return getString(key);
    }

    /**
     * 获取指定的key对应的value。
     *
     * @param location 参数位置。
     * @return key对应的value字符串。
     */
    public String getValue(int location) {
        // Throws IndexOutOfBoundsException for an index outside 0..size()-1.
        String key = mKeys.get(location);
        return mParameters.getString(key);
    }

    /**
     * 获取指定属性的参数值。
     *
     * @param key 指定的属性名称。
     * @return 参数值。
     */
    public String getString(String key) {
        return mParameters.getString(key);
    }

    /**
     * 获取指定属性的参数值。
     *
     * @param key 指定的属性名称。
     * @return 参数值。
     */
    public byte[] getByteArray(String key) {
        return mParameters.getByteArray(key);
    }

    /**
     * 获取属性key的位置
     *
     * @param key 属性名称。
     * @return 属性名称在队列中的位置。
     */
    public int getLocation(String key) {
        if (mKeys.contains(key)) {
            // -1 is returned when the key is absent.
            return mKeys.indexOf(key);
        } else
            return -1;
    }

    /**
     * 判断是否包含指定的属性参数。
     *
     * @param key 查询的属性名称。
     * @return 如果包含的话返回true;否则返回false。
     */
    public boolean containsKey(String key) {
        return mKeys.contains(key);
    }

    /**
     * 清空参数队列。
     */
    public void clear() {
        mKeys.clear();
        mParameters.clear();
    }

    public int size() {

        return mKeys.size();
    }

    /**
     * 添加所有的参数项到当前队列中。
     *
     * @param parameter 参数容器。
     */
    public void addAll(RequestParameters parameter) {
        // Byte-array values are copied as byte arrays and other values as strings;
        // keys keep this container's order.
        for (int i = 0; i < parameter.size(); ++i) {
            String key = parameter.getKey(i);
            byte[] bytes = parameter.getByteArray(key);
            if (bytes != null) {
                put(key, bytes);
            } else {
                put(key, parameter.getValue(i));
            }
        }
    }

    /**
     * 移除指定key的参数项。
     *
     * @param key 指定的key名称。
     */
    public void remove(String key) {
        mKeys.remove(key);
        mParameters.remove(key);
    }

    /**
     * 移除指定位置的参数项。
     *
     * @param location 参数项的位置索引。
     */
    public void remove(int location) {
        // Throws IndexOutOfBoundsException for an invalid location.
        String key = mKeys.get(location);
        mParameters.remove(key);
        // key is a String, so this calls List.remove(Object), not remove(int).
        mKeys.remove(key);
    }

    /**
     * 获得该容器所有参数的文本描述。
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String key : mKeys) {
            // Values are read as strings, so byte-array parameters do not print their bytes.
            builder.append("[" + key + "=" + mParameters.getString(key) + "]");
        }

        return builder.toString();
    }
}
