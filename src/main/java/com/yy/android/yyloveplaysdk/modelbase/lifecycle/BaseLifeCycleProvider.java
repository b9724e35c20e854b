/*
 * Relays lifecycle calls to at most one subscribed ModelLifeCycle observer, and also emits CREATE,
 * DESTROY, UISHOWN and UIHIDDEN on a subject that lifecycle() exposes. onCreate sets the active
 * flag and onDestroy clears it. The UI, login, logout and foreground callbacks reach the observer
 * only while that flag is set. subscribe replaces any earlier observer rather than adding one.
 */
package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

import android.support.annotation.Nullable;

import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.ModelLifeCycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseLifeCycleProvider implements LifeCycleProvider {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
     * still learns the current state.
     */
    private final BehaviorSubject<ModelEvent> lifeCycleSubject = BehaviorSubject.create();

    @Nullable
    private ModelLifeCycle observer = null;

    private boolean mIsActive;

    @Override
    public void onCreate() {
        // The observer's onCreate runs before the flag is set, so a call to isActive() from inside
        // it still sees the old value.
        if (observer != null) {
            observer.onCreate(this);
        }
        mIsActive = true;
        lifeCycleSubject.onNext(ModelEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Cleared before the observer is told, so isActive() already reads false inside its
        // onDestroy.
        mIsActive = false;
        if (observer != null) {
            observer.onDestroy(this);
        }
        lifeCycleSubject.onNext(ModelEvent.DESTROY);
    }

    @Override
    public void onUIShown() {
        if (isActive()) {
            if (observer != null) {
                observer.onUIShown(this);
            }
        }
        // Emitted even when inactive; only the observer call is gated on isActive().
        lifeCycleSubject.onNext(ModelEvent.UISHOWN);

    }

    @Override
    public void onUIHidden() {
        if (isActive()) {
            if (observer != null) {
                observer.onUIHidden(this);
            }
        }
        lifeCycleSubject.onNext(ModelEvent.UIHIDDEN);
    }

    @Override
    public void onLogin(Long uid) {
        if (isActive()) {
            if (observer != null) {
                observer.onLogin(this, uid);
            }
        }
    }

    @Override
    public void onLogout() {
        if (isActive()) {
            if (observer != null) {
                observer.onLogout(this);
            }
        }
    }

    @Override
    public void onAppForeground(boolean isForeground) {
        if (isActive()) {
            if (observer != null) {
                observer.onAppForeground(this, isForeground);
            }
        }
    }

    @Override
    public boolean isActive() {
        return mIsActive;
    }

    @Override
    public Observable<ModelEvent> lifecycle() {
        return lifeCycleSubject.hide();
    }

    @Override
    public void subscribe(ModelLifeCycle o) {
        this.observer = o;
    }

    @Override
    public void unSubscribe() {
        this.observer = null;
    }
}
