/*
 * Runs the subclass's onAccept inside accept and logs any Exception instead of rethrowing it.
 */
package app.rx;

import app.log.Log2;

import io.reactivex.functions.Consumer;

public abstract class SafeConsumer implements Consumer {

    @Override
    public void accept(Object o) {
        try {
            onAccept(o);
        } catch (Exception e) {
            Log2.LogFacade.errorWithThrowable("SafeConsumer", "safeAccept error", e);
        }
    }

    public abstract void onAccept(Object o);
}
