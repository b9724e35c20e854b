/*
 * Holds the one eagerly created provider tagged INTERNAL; the class itself is package-private, so
 * only code in this package uses it.
 */
package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProviderType;

class InternalLifeCycleProvider extends BaseLifeCycleProvider {

    private static InternalLifeCycleProvider instance = new InternalLifeCycleProvider();

    private InternalLifeCycleProvider() {}

    static InternalLifeCycleProvider getInstance() {
        return instance;
    }

    @Override
    public LifeCycleProviderType getType() {
        return LifeCycleProviderType.INTERNAL;
    }

}
