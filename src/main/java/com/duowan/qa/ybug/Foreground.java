/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks, registered once
 * on the Application by regAndReturnForeground, which must run before getForeground or that method
 * throws. A resume outside a configuration change flips the flag to foreground, and a stop of the
 * most recently resumed activity flips it back. Each flip notifies the weakly held listeners
 * through one of two stateless dispatcher objects, one calling onBecameForeground and the other
 * onBecameBackground. Listeners whose referents were collected are pruned during notification. The
 * flag, the last resumed activity and the start count are shared instance state updated by these
 * callbacks.
 */
package com.duowan.qa.ybug;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class Foreground implements
        Application.ActivityLifecycleCallbacks {

    public static final String	TAG								= Foreground.class.getName();
    private static Foreground	foreground;
    /**
     * Bound to the main looper, so posted runnables run on the same thread that delivers the
     * lifecycle callbacks.
     */
    private Handler				handler							= new Handler(Looper.getMainLooper());
    private Runnable			runnable;
    private WeakReference<Activity>	activityWeakReference;
    private boolean				bforeground;
    private ListenerList		listenerList					= new ListenerList();
    private static ICallForegroundBackgroundInterface
                                classonBecameForeground			= new ClassBecameForeground();
    private static ICallForegroundBackgroundInterface
                                classonBecameBackground			= new ClassonBecameBackground();
    /**
     * Incremented on every start and decremented on every stop, so it counts started but not yet
     * stopped activities: A started, B started, A stopped gives 1.
     */
    private int					refCount						= 0;

    /**
     * Lazily creates the single instance and registers it; later calls return that instance and
     * ignore their argument, so registration happens only once.
     */
    public static Foreground regAndReturnForeground(Application application) {
        if (foreground == null) {
            foreground = new Foreground();
            application.registerActivityLifecycleCallbacks(foreground);
        }
        return foreground;
    }

    public static Foreground getForeground() {
        if (foreground == null) {
            throw new IllegalStateException(
                    "Foreground is not initialised - first invocation must use parameterised init/get");
        }
        return foreground;
    }
    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "" + activity);
        refCount++;
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        Log.d(TAG, "" + activity);
        // Remembers the latest resumed activity so onActivityBackground can tell whether the
        // stopping activity is the one in front.
        activityWeakReference = new WeakReference<Activity>(activity);

        if (runnable != null)
            handler.removeCallbacks(runnable);
        // Only the first resume while in background flips the flag, so moving between activities
        // sends a single foreground event instead of one per resume.
        if (!bforeground && activity != null && !activity.isChangingConfigurations()) {
            bforeground = true;
            Log.d(TAG, "became bforeground");
            listenerList.callForegroundBackgroundInterface(classonBecameForeground);
        } else
            Log.d(TAG, "still bforeground");
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        Log.d(TAG, "" + activity);
        if (!activity.isChangingConfigurations()) {
            final WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(
                    activity);
            runnable = new Runnable() {
                @Override
                public void run() {

                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(TAG, "" + activity);
        if (runnable != null)
            handler.removeCallbacks(runnable);
        // The background check runs before the decrement, and it compares against the last resumed
        // activity rather than refCount.
        onActivityBackground(activity);
        refCount--;
    }

    private void onActivityBackground(Activity activity) {
        if (bforeground) {
            Log.d(TAG, "" + activity);

            // Example: A resumed, then B resumed (reference now B), then A stopped, so A differs
            // from B and the app stays foreground; B stopped with no newer resume sends the
            // background event.
            if (activity == activityWeakReference.get()
                    && activity != null && !activity.isChangingConfigurations()) {
                bforeground = false;
                Log.d(TAG, "went background");
                listenerList.callForegroundBackgroundInterface(classonBecameBackground);
            } else
                Log.d(TAG, "still bforeground");
        } else {
            Log.d(TAG, "still background");
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    static class ListenerList {

        private List<WeakReference<ForegroundInterface>>
                                	listeners	= new CopyOnWriteArrayList<WeakReference<ForegroundInterface>>();

        private ListenerList() {
        }

        /**
         * Only a weak reference is kept, so the caller must hold the listener strongly or it is
         * dropped silently; adding the same listener twice notifies it twice, and the returned
         * object is an empty marker.
         */
        public lisener addWeakReferenceToListeners(ForegroundInterface weakListener) {
            WeakReference<ForegroundInterface> reference = new WeakReference<ForegroundInterface>(
                    weakListener);
            listeners.add(reference);
            return new lisener() {
            };
        }

        public void callForegroundBackgroundInterface(
                                            ICallForegroundBackgroundInterface iCallForegroundBackgroundInterface) {
            // The copy-on-write iterator walks a snapshot, so removing dead entries through the
            // list during the loop does not disturb iteration.
            Iterator<WeakReference<ForegroundInterface>> it = listeners.iterator();

            while (it.hasNext()) {
                WeakReference<ForegroundInterface> item = it.next();
                try {
                    ForegroundInterface listener = item.get();
                    if (listener != null) {
                        iCallForegroundBackgroundInterface.callForegroundBackgroundInterface(listener);
                    } else {
                        listeners.remove(item);
                    }
                } catch (Exception ex) {
                    // Catching per listener means one throwing listener does not stop the rest
                    // from being notified.
                    Log.e(TAG, "Listener threw exception!", ex);
                }
            }
        }
    }

    public interface lisener { }

    public static interface ForegroundInterface {
        public void onBecameForeground();

        public void onBecameBackground();
    }

    public lisener addToListener(ForegroundInterface foregroundListener) {
        return listenerList
                .addWeakReferenceToListeners(foregroundListener);
    }

    /**
     * Dispatcher passed to ListenerList so one loop serves both events; this one calls
     * onBecameForeground.
     */
    static class ClassBecameForeground
            implements ICallForegroundBackgroundInterface {
        @Override
        public void callForegroundBackgroundInterface(ForegroundInterface listener) {
            listener.onBecameForeground();
        }
    }

    static class ClassonBecameBackground
            implements ICallForegroundBackgroundInterface {
        @Override
        public void callForegroundBackgroundInterface(ForegroundInterface listener) {
            listener.onBecameBackground();
        }
    }

    interface ICallForegroundBackgroundInterface {
        void callForegroundBackgroundInterface(ForegroundInterface listener);
    }

    public int getRefCount() {
        return refCount;
    }

    public boolean isForeground() {
        return bforeground;
    }
}
