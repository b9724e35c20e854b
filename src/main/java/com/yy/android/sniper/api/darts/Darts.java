/*
 * Holds one lazily created instance, which the supplied InnerClass produces on the first
 * getDartsInstance call. The volatile field lets the outer check skip the lock once the instance
 * is set. The second check inside the lock makes concurrent first calls create only one instance.
 */
package com.yy.android.sniper.api.darts;

public class Darts<T> {
    public interface InnerClass<T> {
        T getImplInstance();
    }

    private volatile T instance;

    public boolean lazyLoad;

    private InnerClass innerClass;


    public Darts(boolean lazyLoad) {
        this(lazyLoad, null);
    }

    public Darts(boolean lazyLoad, InnerClass clazz) {
        this.lazyLoad = lazyLoad;
        this.innerClass = clazz;
    }

    public boolean instantiated() {
        return instance != null;
    }

    public T getDartsInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (this) {
            if (instance == null) {
                // With no InnerClass the instance stays null, so instantiated stays false and
                // every call takes the lock.
                instance = innerClass == null ? null : (T) innerClass.getImplInstance();
            }
            return instance;
        }
    }
}
