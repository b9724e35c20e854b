/*
 * Abstract event poster registered under EVENT_BUS; post accepts any object.
 */
package com.yy.android.yyloveplaysdk.modelbase.services;

public abstract class EventBusService extends BaseService {
    public abstract void post(Object obj);

    @Override
    public String getName() {
        return EVENT_BUS_SERVICE;
    }
}
