package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class LifeCycleProviderFactory {

    public static LifeCycleProvider getProvider(LifeCycleProviderType type) {
        // A null type throws NullPointerException here, and any type not listed falls back to the
        // APP provider.
        switch (type) {
            case CHANNEL:
                return ChannelLifeCycleProvider.getInstance();
            case INTERNAL:
                return InternalLifeCycleProvider.getInstance();
            case APP:
            default:
                return AppLifeCycleProvider.getInstance();
        }
    }
}
