package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class LifeCycleProviderFactory {

    /**
     * The same providers as lifecycle.LifeCycleProviderFactory, which LoveModelManager binds and
     * drives: a model must be bound to those very objects to get their events.
     */
    public static LifeCycleProvider getProvider(LifeCycleProviderType type) {
        return lifecycle.LifeCycleProviderFactory.create(type);
    }
}
