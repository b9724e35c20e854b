/*
 * Uses reflection to collect a class's methods that carry a given annotation, pairing each Method
 * with the annotation instance found on it.
 */
package com.duowan.lovebase.utils;

import androidx.annotation.NonNull;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnnotationUtils {

    /**
     * 找出类中所有带特定注解的方法
     * @param clazz 查找的类
     * @param publicOnly 是否只查找公有方法
     * @param annotationClass 特定注解
     * @return 带特定注解的方法列表，没有时为null
     */
    public static List<AnnotatedMethod> findMethodsByAnnotation(Class clazz, boolean publicOnly, Class annotationClass) {
        LogInjectManager.info("Inject_AnnotationUtils", "findMethodsByAnnotation", clazz, publicOnly, annotationClass);
        // Stays null until the first match, so a class without any annotated method returns null,
        // not an empty list.
        List<AnnotatedMethod> methodList = null;
        // getMethods yields public methods including inherited ones; getDeclaredMethods yields
        // this class's own methods of any access but none inherited.
        Method[] methods = publicOnly ? clazz.getMethods() : clazz.getDeclaredMethods();

        for (Method m : methods) {
            // Annotations not retained at runtime are never found here.
            Annotation annotation = m.getAnnotation(annotationClass);
            if (annotation != null) {
                if (methodList == null) {
                    methodList = new ArrayList<>();
                }
                methodList.add(new AnnotatedMethod(m, annotation));
            }
        }
        return methodList;
    }

    public static final class AnnotatedMethod {
        public Method method;
        public Annotation annotation;

        public AnnotatedMethod(@NonNull Method method, @NonNull Annotation annotation) {
            this.method = method;
            this.annotation = annotation;
        }
    }
}
