package com.duowan.cydemex.common.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the methods of a class that carry a given annotation, with the annotation typed.
 */
public class AnnotationUtils {

    /**
     * The methods of clazz annotated with annotationClass: the public ones, inherited included,
     * or all of its own. Null when there are none.
     */
    public static <A extends Annotation> List<MethodAnnotation<A>> findMethodsByAnnotation(Class<?> clazz, boolean publicOnly, Class<A> annotationClass) {
        List<MethodAnnotation<A>> list = null;
        for (Method m : publicOnly ? clazz.getMethods() : clazz.getDeclaredMethods()) {
            A annotation = m.getAnnotation(annotationClass);
            if (annotation != null) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(new MethodAnnotation<>(m, annotation));
            }
        }
        return list;
    }

    /** A method and its annotation. */
    public static final class MethodAnnotation<A extends Annotation> {
        public final Method method;
        public final A annotation;

        public MethodAnnotation(Method method, A annotation) {
            this.method = method;
            this.annotation = annotation;
        }
    }
}
