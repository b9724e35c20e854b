/*
 * Holds the one eagerly created provider tagged CHANNEL; everything but its type comes from
 * BaseLifeCycleProvider.
 */
package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

public class ChannelLifeCycleProvider extends BaseLifeCycleProvider {

    private static ChannelLifeCycleProvider instance = new ChannelLifeCycleProvider();

    private ChannelLifeCycleProvider() {}

    /**
     * Package-private, so only classes in this package reach the instance through here.
     */
    static ChannelLifeCycleProvider getInstance() {
        return instance;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.CHANNEL;
    }

}
