/*
 * Shared lifecycle behaviour for the provider singletons: it forwards lifecycle callbacks to one
 * subscribed ModelLifeCycle and publishes CREATE, DESTROY, UIHIDDEN and UISHOWN as ModelEvent
 * values on an Observable. onCreate turns the active flag on and onDestroy turns it off.
 * App-foreground, login, logout and UI callbacks reach the subscriber only while the provider is
 * active. Subclasses supply only getType.
 */
package lifecycle;

import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.ModelLifeCycle;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class LifeCycleProviderBase implements LifeCycleProvider {
    /**
     * BehaviorSubject replays the latest event to each new observer, so a late observer learns at
     * once whether the provider was last created, destroyed, shown or hidden.
     */
    private final BehaviorSubject<ModelEvent> lifecycleSubject = BehaviorSubject.create();

    private ModelLifeCycle lifeCycle = null;
    /**
     * Set by onCreate and cleared by onDestroy; it is false until the first onCreate.
     */
    private boolean active;

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public Observable<ModelEvent> lifecycle() {
        // hide() exposes only the Observable side, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public void onAppForeground(boolean foreground) {
        if (isActive() && lifeCycle != null) {
            lifeCycle.onAppForeground(this, foreground);
        }
    }

    @Override
    public void onCreate() {
        // The subscriber's onCreate runs before active is set, so isActive() still returns false
        // inside that callback.
        if (lifeCycle != null) {
            lifeCycle.onCreate(this);
        }
        active = true;
        lifecycleSubject.onNext(ModelEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Cleared before the subscriber's onDestroy runs, so isActive() is already false inside
        // that callback.
        active = false;
        if (lifeCycle != null) {
            lifeCycle.onDestroy(this);
        }
        lifecycleSubject.onNext(ModelEvent.DESTROY);
    }

    @Override
    public void onLogin(Long runtimeUid) {
        if (isActive() && lifeCycle != null) {
            lifeCycle.onLogin(this, runtimeUid);
        }
    }

    @Override
    public void onLogout() {
        if (isActive() && lifeCycle != null) {
            lifeCycle.onLogout(this);
        }
    }

    @Override
    public void onUIHidden() {
        if (isActive() && lifeCycle != null) {
            lifeCycle.onUIHidden(this);
        }
        // The event is emitted even when the provider is inactive or has no subscriber; only the
        // direct callback is gated.
        lifecycleSubject.onNext(ModelEvent.UIHIDDEN);
    }

    @Override
    public void onUIShown() {
        if (isActive() && lifeCycle != null) {
            lifeCycle.onUIShown(this);
        }
        lifecycleSubject.onNext(ModelEvent.UISHOWN);
    }

    @Override
    public void subscribe(ModelLifeCycle modelLifeCycle) {
        // Only one ModelLifeCycle is held: a second subscribe replaces the first, and passing null
        // acts like unSubscribe.
        lifeCycle = modelLifeCycle;
    }

    @Override
    public void unSubscribe() {
        lifeCycle = null;
    }
}
