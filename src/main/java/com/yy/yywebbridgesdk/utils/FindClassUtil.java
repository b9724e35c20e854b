/*
 * Lists every class name in the app's own dex code whose fully qualified name contains a keyword,
 * by reading the APK at the package code path.
 */
package com.yy.yywebbridgesdk.utils;

import android.content.Context;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class FindClassUtil {

    public static List<String> getClassName(Context context, String keyword) {
        List<String> classNameList = new ArrayList<>();
        try {
            DexFile df = new DexFile(context.getPackageCodePath());//通过DexFile查找当前的APK中可执行文件
            Enumeration<String> enumeration = df.entries();//获取df中的元素  这里包含了所有可执行的类名 该类名包含了包名+类名的方式
            while (enumeration.hasMoreElements()) {//遍历
                String className = enumeration.nextElement();
                // The match is a plain substring test, so a package prefix also matches classes in
                // its subpackages. If the file cannot be opened, the result is an empty list.
                if (className.contains(keyword)) {//在当前所有可执行的类里面查找包含有该关键字的所有类
                    classNameList.add(className);
                }
            }
            df.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return classNameList;
    }
}
