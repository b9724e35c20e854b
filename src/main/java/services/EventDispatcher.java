/*
 * Event-bus service named EVENT_BUS_SERVICE, built on the imported EventBusService, that leaves
 * post to its subclasses.
 */
package services;

public abstract class EventDispatcher extends com.yy.android.yyloveplaysdk.modelbase.services.EventBusService {

    @Override
    public String getName() {
        return EVENT_BUS_SERVICE;
    }

    public abstract void post(Object event);

}
