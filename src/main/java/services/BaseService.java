/*
 * Gives every service empty onCreate and onDestroy hooks, so subclasses override only getName and
 * what they need.
 */
package services;

public abstract class BaseService implements Service {

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

}
