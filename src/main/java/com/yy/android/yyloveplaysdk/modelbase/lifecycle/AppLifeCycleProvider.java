/*
 * Holds the one eagerly created provider tagged APP; its events, observer and active flag all come
 * from BaseLifeCycleProvider.
 */
package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

/**
 * AppLifeCycleProvider是单例实现
 */
public class AppLifeCycleProvider extends BaseLifeCycleProvider {

    private static AppLifeCycleProvider instance = new AppLifeCycleProvider();

    private AppLifeCycleProvider() {}

    /**
     * Package-private, so only classes in this package reach the instance through here.
     */
    static AppLifeCycleProvider getInstance() {
        return instance;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.APP;
    }

}
