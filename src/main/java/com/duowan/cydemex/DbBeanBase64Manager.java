/*
 * Base64-encodes and decodes single strings and the String fields of ORMLite beans that carry
 * @DatabaseField. encryptBean and decryptBean each pass a string transform to really, which makes
 * a shallow reflective copy of the bean, reads each annotated String field through its getter and
 * writes the transformed value into the copy, leaving the input bean unchanged. isBase64 decides
 * which values are touched: encoding skips values that already look encoded and decoding skips
 * those that do not, so encoding an already encoded value changes nothing.
 */
package com.duowan.cydemex;

import android.text.TextUtils;

import com.duowan.cydemex.common.log.MLog;
import com.j256.ormlite.field.DatabaseField;
import com.yy.hiidostatis.inner.util.cipher.Base64Util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DbBeanBase64Manager {
    private static final String TAG = "DbBeanBase64Manager";

    /**
     * Eager singleton; the constructor is private.
     */
    public static final DbBeanBase64Manager instance = new DbBeanBase64Manager();

    /**
     * Null or empty input fails isBase64 and encrypt returns it unchanged, so it comes back as
     * given.
     */
    public String encryptStringFiled(String value) {
        String target = value;
        if (!isBase64(value)) {
            target = encrypt(value);
        }
        if (MLog.isDebuggable()) {
            MLog.debug(TAG, " 加密 ：before : %s, after : %s", value, target);
        }
        return target;
    }

    /**
     * Returns a new list in the same order; each element is a decoded copy, or null where the bean
     * was null or could not be copied.
     */
    public <T> List<T> decryptBeanList(List<T> origin) {
        List<T> target = new ArrayList<>(origin.size());
        for (T bean : origin) {
            target.add(decryptBean(bean));
        }
        return target;
    }

    private interface OnActionListener {
        String onNextDo(String value);
    }

    public <T> T decryptBean(T bean) {
        if (bean == null) {
            return null;
        }
        // Decodes only values that pass isBase64; null or empty values are written back as they
        // are.
        return really(bean, new OnActionListener() {
            @Override
            public String onNextDo(String value) {
                if (TextUtils.isEmpty(value)) {
                    return value;
                }

                String target = value;

                if (isBase64(value)) {
                    target = decrypt(value);
                }

                if (MLog.isDebuggable()) {
                    MLog.debug(TAG, " 解密 ：before : %s, after : %s", value, target);
                }

                return target;
            }
        });
    }

    public <T> T encryptBean(T bean) {
        if (bean == null) {
            return null;
        }
        // Encodes only values that fail isBase64, so a value already in Base64 form is stored as
        // is.
        return really(bean, new OnActionListener() {
            @Override
            public String onNextDo(String value) {
                if (TextUtils.isEmpty(value)) {
                    return value;
                }

                String target = value;
                if (!isBase64(value)) {
                    target = encrypt(value);
                }

                if (MLog.isDebuggable()) {
                    MLog.debug(TAG, " 加密 ：before : %s, after : %s", value, target);
                }

                return target;
            }
        });
    }

    private <T> T really(T bean, OnActionListener listener) {
        if (bean == null) {
            return null;
        }
        // Works on a copy so the caller's bean keeps its values; a null copy means the class could
        // not be instantiated.
        T t = copyObject(bean);
        if (t == null) {
            return null;
        }
        Class<?> cla = t.getClass();
        // getDeclaredFields covers only the bean's own class, so String fields inherited from a
        // superclass are not transformed.
        Field[] fs = cla.getDeclaredFields();

        for (Field f : fs) {
            // The type is matched by the end of its name, and fields without @DatabaseField are
            // skipped.
            if (f.getType().toString().endsWith("String")) {
                f.setAccessible(true);

                DatabaseField filed = f.getAnnotation(DatabaseField.class);
                if (filed == null) {
                    continue;
                }
                // The value is read through the getter found by getMethod but written straight
                // into the field; with no getter the field keeps its copied value, and if the
                // getter throws, temp stays null and null is written.
                Method method = getMethod(cla, f);
                if (method != null) {
                    String temp = null;
                    try {
                        temp = (String) method.invoke(t);
                    } catch (Exception e) {

                    }
                    try {
                        f.set(t, listener.onNextDo(temp));
                    } catch (Exception e) {

                    }
                }
            }
        }
        return t;
    }

    /**
     * Needs a no-argument constructor that newInstance can call. Instance fields are copied by
     * reference, static ones are skipped, and superclass fields keep their defaults. Failed
     * instantiation returns null; an access failure mid-loop returns the partly filled object.
     */
    private <T> T copyObject(T bean) {
        Class<?> cla = bean.getClass();
        Object o = null;
        try {
            o = cla.newInstance();
            Field[] fs = cla.getDeclaredFields();
            for (Field f : fs) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(o, f.get(bean));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return (T) o;
    }

    @Nullable
    private Method getMethod(Class<?> cla, Field f) {
        String fN = f.getName();
        String fNC = fN.substring(0, 1).toUpperCase();
        String mName = "get" + fNC + fN.substring(1);
        Method method = null;
        try {
            method = cla.getMethod(mName);
        } catch (NoSuchMethodException e) {
            String mName2 = "get" + fNC.toLowerCase() + fN.substring(1);
            try {
                method = cla.getMethod(mName2);
            } catch (NoSuchMethodException e1) {

            }
        }
        return method;
    }

    private String encrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Bytes come from the platform default charset, and decrypt rebuilds the string with the
        // same default, so the round trip depends on it.
        return Base64Util.encode(value.getBytes());
    }

    private String decrypt(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return new String(Base64Util.decode(value));
    }

    /**
     * 判断一个字符串是否是Base64编码
     *
     * @param value String 判断的String
     */
    private boolean isBase64(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // A value counts as Base64 when decoding and re-encoding gives it back exactly: if encode
        // of hi yields aGk=, then aGk= decodes to hi, re-encodes to aGk= and returns true. Any
        // exception while decoding returns false.
        try {
            // 解码
            String temp1Str = decrypt(value);
            // 编码
            String temp2Str = encrypt(temp1Str);
            if (temp2Str.equals(value)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private DbBeanBase64Manager() {
    }
}
