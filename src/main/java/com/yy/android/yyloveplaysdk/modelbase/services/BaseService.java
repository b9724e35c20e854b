/*
 * Gives Service implementations empty onCreate and onDestroy hooks to override as needed.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

import services.Service;

public abstract class BaseService implements Service {

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

}
