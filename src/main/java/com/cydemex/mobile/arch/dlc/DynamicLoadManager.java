/*
 * Process-wide singleton that queues add and remove requests for dynamic loading and publishes
 * each queue as one list through a ReplaySubject when submit is called. Callers chain addClass,
 * addItem, removeComponent and removeItem, then call submit. Because the subjects replay,
 * subscribers from this package get every earlier submission, even if they subscribe late. reset
 * empties the queues and replaces both subjects, so observables obtained before a reset receive no
 * later lists. Lazy items are also kept in lazyAddList, which submit does not empty.
 */
package com.cydemex.mobile.arch.dlc;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.lovebase.utils.ListUtils;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class DynamicLoadManager {
    /**
     * Not final because reset swaps in a new subject; observers of the old subject stop receiving
     * lists.
     */
    private Subject dynamicLoadItemSubject;
    private Subject dynamicUnloadItemSubject;

    /**
     * Each single add is synchronized by the wrapper; the submit methods also lock the list so
     * that no add can fall between the copy and the clear.
     */
    private final List addItems = Collections.synchronizedList(new Vector());
    private final List removeItems = Collections.synchronizedList(new Vector());

    /**
     * Filled only by addItem for lazy items and emptied only by clearLazyAddList, clearItems or
     * reset, never by submit.
     */
    private final List lazyAddList = Collections.synchronizedList(new Vector());

    /**
     * Class initialization creates the instance once, on the first call to getInstance.
     */
    private static final class SingletonHolder {
        private static final DynamicLoadManager instance = new DynamicLoadManager();
    }

    private DynamicLoadManager() {
        dynamicLoadItemSubject = ReplaySubject.create();
        dynamicUnloadItemSubject = ReplaySubject.create();
    }

    public static DynamicLoadManager getInstance() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"getInstance"});
        return DynamicLoadManager.SingletonHolder.instance;
    }

    private void submitAddList() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"submitAddList"});
        Logger.info("DynamicLoadManager", "submitAddList");
        // The copy is needed because addItems is cleared together with copying and the subject
        // keeps the emitted list for replay; without it, subscribers would see an empty list.
        List<DynamicLoadItem> itemList;
        synchronized (addItems) {
            itemList = ListUtils.clone(addItems);
            addItems.clear();
        }
        // Emits even when nothing was queued, so subscribers can receive empty lists.
        dynamicLoadItemSubject.onNext(itemList);
    }

    private void submitRemoveList() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"submitRemoveList"});
        Logger.info("DynamicLoadManager", "submitRemoveList");
        List<DynamicLoadItem> itemList;
        synchronized (removeItems) {
            itemList = ListUtils.clone(removeItems);
            removeItems.clear();
        }
        // The same steps as submitAddList, applied to the remove queue and the unload subject.
        dynamicUnloadItemSubject.onNext(itemList);
    }

    /**
     * The item is built with lazy false, so it never goes on the lazy list; returning this lets
     * calls be chained.
     */
    public DynamicLoadManager addClass(Class childComponentClass, Class parentComponentClass, int containerId, boolean replace) {
        LogInjectManager.info("Inject_DynamicLoadManager",
                new Object[]{"addClass", childComponentClass, parentComponentClass, containerId, replace});
        Logger.debug("DynamicLoadManager", "addClass %s %s", childComponentClass, parentComponentClass);
        DynamicLoadItem item = new DynamicLoadItem(childComponentClass, parentComponentClass, containerId, replace);
        addItems.add(item);
        return this;
    }

    public DynamicLoadManager addItem(DynamicLoadItem item) {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"addItem", item});
        Logger.debug("DynamicLoadManager", "addItem: %s", item);
        addItems.add(item);
        // A lazy item sits in both lists; after submit it stays only in lazyAddList.
        if (item.lazy) {
            lazyAddList.add(item);
        }
        return this;
    }

    public void clearItems() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"clearItems"});
        Logger.info("DynamicLoadManager", "clearItems");
        if (!FpUtils.isEmpty(addItems)) {
            addItems.clear();
        }

        if (!FpUtils.isEmpty(removeItems)) {
            removeItems.clear();
        }

        clearLazyAddList();
    }

    public void clearLazyAddList() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"clearLazyAddList"});
        Logger.info("DynamicLoadManager", "clearLazyAddList");
        if (!lazyAddList.isEmpty()) {
            lazyAddList.clear();
        }
    }


    Observable getDynamicLoadItemSubject() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"getDynamicLoadItemSubject"});
        // hide() returns an Observable that cannot be cast back to a Subject, so callers cannot
        // emit into it; after a reset, this must be called again to reach the new subject.
        return dynamicLoadItemSubject.hide();
    }

    Observable getDynamicUnloadItemSubject() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"getDynamicUnloadItemSubject"});
        return dynamicUnloadItemSubject.hide();
    }

    /**
     * Returns the live list rather than a copy, so any change a caller makes alters the manager's
     * state.
     */
    public List getLazyAddList() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"getLazyAddList"});
        Logger.info("DynamicLoadManager", "getLazyAddList");
        return lazyAddList;
    }

    public DynamicLoadManager removeComponent(Class childComponentClass, int containerId) {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"removeComponent", childComponentClass, containerId});
        Logger.debug("DynamicLoadManager", "removeComponent containerId:%d", containerId);
        // The null cast selects the component constructor, so childComponentClass lands in the
        // item's parentComponentClass and the item's child class and component stay null.
        DynamicLoadItem item = new DynamicLoadItem((Component) null, childComponentClass, containerId, false);
        removeItems.add(item);
        return this;
    }

    public DynamicLoadManager removeItem(DynamicLoadItem item) {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"removeItem", item});
        Logger.debug("DynamicLoadManager", "removeItem: %s", item);
        removeItems.add(item);
        return this;
    }

    /**
     * Locks the manager, the same lock submit uses, so a reset and a submit never interleave; the
     * add and remove methods do not take this lock.
     */
    public synchronized void reset() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"reset"});
        Logger.info("DynamicLoadManager", "reset");
        clearItems();
        dynamicLoadItemSubject = ReplaySubject.create();
        dynamicUnloadItemSubject = ReplaySubject.create();

    }

    /**
     * The add list is emitted before the remove list on each submit.
     */
    public synchronized void submit() {
        LogInjectManager.info("Inject_DynamicLoadManager", new Object[]{"submit"});
        Logger.info("DynamicLoadManager", "submit");
        submitAddList();
        submitRemoveList();
    }
}
