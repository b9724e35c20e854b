/*
 * Process-wide queue of dynamic load and unload requests. addClass, addComponent and removeClass
 * only buffer items and return the manager for chaining; submit hands each buffer as one list to
 * its subject, where DynamicLoadComponent instances pick the items up. Both subjects are
 * BehaviorSubjects, so the last batch is replayed to any later subscriber until reset swaps them
 * out.
 */
package com.duowan.cydemex.common.dlc;

import android.support.annotation.NonNull;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.lovebase.utils.ListUtils;
import com.duowan.cydemex.component.Component;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Vector;

public class DynamicLoadManager {
    private static final String TAG = "DynamicLoadManager";

    /**
     * The holder class gives lazy, thread-safe creation on the first getInstance.
     */
    private static final class InstanceHolder {
        private static final DynamicLoadManager sInstance = new DynamicLoadManager();
    }


    private Subject<List<DynamicLoadItem>> mDynamicLoadItemSubject = BehaviorSubject.create();

    private Subject<List<DynamicLoadItem>> mDynamicUnloadItemSubject = BehaviorSubject.create();

    /**
     * Vector synchronizes each add; submit also locks the list while copying and clearing it.
     */
    private List<DynamicLoadItem> mAddList = new Vector<>();
    private List<DynamicLoadItem> mRemoveList = new Vector<>();

    private DynamicLoadManager() {

    }

    public DynamicLoadManager addClass(@NonNull Class<? extends Component> childComponentClaz, @NonNull Class<? extends Component> parentComponentClaz, boolean replace) {
        MLog.info(TAG, "addClass %s %s", childComponentClaz, parentComponentClaz);
        DynamicLoadItem dynamicLoadItem = new DynamicLoadItem(childComponentClaz, parentComponentClaz, replace);
        mAddList.add(dynamicLoadItem);
        return this;
    }

    public DynamicLoadManager addComponent(Component component, @NonNull Class<? extends Component> parentComponentClaz, int containerId, boolean replace) {
        MLog.info(TAG, "addComponent %s %s", component, parentComponentClaz);
        DynamicLoadItem dynamicLoadItem = new DynamicLoadItem(component, parentComponentClaz, containerId, replace);
        mAddList.add(dynamicLoadItem);
        return this;
    }

    public DynamicLoadManager removeClass(@NonNull Class<? extends Component> childComponentClaz, @NonNull Class<? extends Component> parentComponentClaz) {
        MLog.info(TAG, "removeClass %s %s", childComponentClaz, parentComponentClaz);
        // Unload items carry only the class pair, with replace set to false.
        DynamicLoadItem dynamicLoadItem = new DynamicLoadItem(childComponentClaz, parentComponentClaz, false);
        mRemoveList.add(dynamicLoadItem);
        return this;
    }

    public synchronized void submit() {
        List<DynamicLoadItem> list;
        // Copy and clear happen under one lock, so an item added at the same time lands in exactly
        // one batch.
        synchronized (mAddList) {
            list = ListUtils.clone(mAddList);
            mAddList.clear();
        }
        // An empty list is still published and replaces the replayed batch; adds go out before
        // removes.
        getDynamicLoadItemSubject().onNext(list);
        synchronized (mRemoveList) {
            list = ListUtils.clone(mRemoveList);
            mRemoveList.clear();
        }
        getDynamicUnloadItemSubject().onNext(list);
    }

    public void reset() {
        mAddList.clear();
        mRemoveList.clear();

        // Subscribers to the old subjects get nothing further, and new subscribers start with no
        // replay.
        mDynamicLoadItemSubject = BehaviorSubject.create();
        mDynamicUnloadItemSubject = BehaviorSubject.create();
    }

    public static DynamicLoadManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Returns the current subject; a reference held across reset keeps pointing at the old one.
     */
    public Subject<List<DynamicLoadItem>> getDynamicLoadItemSubject() {
        return mDynamicLoadItemSubject;
    }

    public Subject<List<DynamicLoadItem>> getDynamicUnloadItemSubject() {
        return mDynamicUnloadItemSubject;
    }
}
