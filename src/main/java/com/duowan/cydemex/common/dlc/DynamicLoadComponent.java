/*
 * Hosts child components inside its own containers, driven by batches that DynamicLoadManager
 * publishes. Once the view exists and the user is in a channel, or once a live-template event
 * arrives, subscribe listens for load and unload batches. It keeps only items whose parent class
 * equals this object's runtime class, and adds, replaces or removes child fragments through the
 * child fragment manager. mComponents maps each container id to the component last loaded there,
 * so reload can re-attach them all. Subscriptions end with the view, and destroying the component
 * resets the shared manager.
 */
package com.duowan.cydemex.common.dlc;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.View;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.rx.SafeConsumer;
import com.duowan.cydemex.common.util.AnnotationUtils;
import com.duowan.lovebase.utils.FragmentUtils;
import com.duowan.cydemex.component.Component;
import com.duowan.cydemex.component.SafeComponent;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnLiveTemplateCreated_EventArgs;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态加载Fragment
 */

public class DynamicLoadComponent extends SafeComponent {

    /**
     * One component per container id; a later load into the same id overwrites the entry.
     */
    private SparseArray<Component> mComponents = new SparseArray<>();
    private Map<Class<? extends Component>, AnnotationUtils.MethodAnnotation<NewFragment>> mNewFragmentMethods = new HashMap<>();
    private EventBinder mDynamicLoadComponentSniperEventBinder;

    /**
     * Set in onViewCreated and not cleared in this class, so it stays true after the first view.
     */
    private boolean mViewCreated; //仅仅标记view,执行时机lifecycle判断
    /**
     * True from subscribe until onDestroyView, which keeps the event handler from subscribing
     * twice.
     */
    private boolean mSubscribed;
    private FragmentManager mChildFragmentManager;

    private static final String TAG = "DynamicLoadComponent";

    public static DynamicLoadComponent newInstance() {
        return new DynamicLoadComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate so that load, reload and unload all use the same child fragment
        // manager.
        mChildFragmentManager = getChildFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The binder is created once and rebound on each new view; bindEvent on a binder that is
        // already bound does nothing.
        if (mDynamicLoadComponentSniperEventBinder == null) {
            mDynamicLoadComponentSniperEventBinder = new DynamicLoadComponent$$EventBinder();
        }
        mDynamicLoadComponentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        MLog.info(TAG, "%s onViewCreated mViewCreated:%b isInChannel:%b", this, mViewCreated, ChannelApi.INSTANCE.isInChannel());
        mViewCreated = true;
        // Outside a channel nothing is loaded yet; the live-template event subscribes later.
        if (ChannelApi.INSTANCE.isInChannel()) {
            subscribe();
        }
    }

    /**
     * 直播页面tk模板生成
     */
    @BusEvent(scheduler = 2)
    public void onLiveTemplateCreate(OnLiveTemplateCreated_EventArgs onLiveTemplateCreated) {
        MLog.info(TAG, "onLiveTemplateCreate mViewCreated:%b", mViewCreated);
        // Events before the first view are ignored. reload re-attaches every recorded component
        // with replace, then subscribe runs unless it already has since the view was created.
        if (mViewCreated) {
            reload();
            if (!mSubscribed) {
                subscribe();
            }
        }
    }

    protected void subscribe() {
        mSubscribed = true;
        // A BehaviorSubject replays its latest batch, so a new subscription at once receives the
        // last submitted batch. Subscription happens on the io scheduler, items are handled on the
        // main thread where the fragment transactions run, and the subscription ends at
        // DESTROY_VIEW.
        DynamicLoadManager.getInstance().getDynamicLoadItemSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<DynamicLoadItem>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(new Function<List<DynamicLoadItem>, ObservableSource<DynamicLoadItem>>() {
                    @Override
                    public ObservableSource<DynamicLoadItem> apply(@NonNull List<DynamicLoadItem> dynamicLoadItems) throws Exception {
                        return Observable.fromIterable(dynamicLoadItems);
                    }
                })
                .filter(new Predicate<DynamicLoadItem>() {
                    @Override
                    public boolean test(@NonNull DynamicLoadItem dynamicLoadItem) throws Exception {
                        // Exact class match: a subclass instance takes only items naming its own
                        // class, not a parent class.
                        return dynamicLoadItem.parentComponentClass.equals(DynamicLoadComponent.this.getClass());
                    }
                })
                .subscribe(new SafeConsumer<DynamicLoadItem>() {
                    @Override
                    public void safeAccept(@NonNull DynamicLoadItem dynamicLoadItem) throws Exception {
                        // Class-based items go through the annotated factory; component items
                        // carry their own instance and container id.
                        if (dynamicLoadItem.childComponentClass != null) {
                            loadComponent(dynamicLoadItem.childComponentClass, dynamicLoadItem.replace);
                        }

                        if (dynamicLoadItem.component != null) {
                            MLog.info(TAG, "%s loadComponent %s %b", getClass().getSimpleName(),
                                    dynamicLoadItem.component.getClass().getSimpleName(), dynamicLoadItem.replace);
                            load(dynamicLoadItem.containerId, dynamicLoadItem.component, dynamicLoadItem.replace);
                        }
                    }
                });
        DynamicLoadManager.getInstance().getDynamicUnloadItemSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<DynamicLoadItem>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .flatMap(new Function<List<DynamicLoadItem>, ObservableSource<DynamicLoadItem>>() {
                    @Override
                    public ObservableSource<DynamicLoadItem> apply(@NonNull List<DynamicLoadItem> dynamicLoadItems) throws Exception {
                        return Observable.fromIterable(dynamicLoadItems);
                    }
                })
                .filter(new Predicate<DynamicLoadItem>() {
                    @Override
                    public boolean test(@NonNull DynamicLoadItem dynamicLoadItem) throws Exception {
                        return dynamicLoadItem.parentComponentClass.equals(DynamicLoadComponent.this.getClass());
                    }
                })
                .subscribe(new SafeConsumer<DynamicLoadItem>() {
                    @Override
                    public void safeAccept(@NonNull DynamicLoadItem dynamicLoadItem) throws Exception {
                        // Each unload item names a child class, and every container declared on
                        // that class is emptied.
                        unloadComponent(dynamicLoadItem.childComponentClass);
                    }
                });
    }

    void loadComponent(Class<? extends Component> componentClass, boolean replace) {
        MLog.info(TAG, "%s loadComponent %s %b", getClass().getSimpleName(), componentClass.getSimpleName(), replace);
        AnnotationUtils.MethodAnnotation<NewFragment> annotation = findMethod(componentClass);
        if (annotation != null) {
            try {
                // The container id comes from the annotation, 0 when it is not set.
                int containerId = annotation.annotation.containerId();
                // 防抖动: 非替换时容器已有Component则跳过
                if (replace || mComponents.get(containerId) == null) {
                    Component component = (Component) annotation.method.invoke(null);
                    if (component != null) {
                        load(containerId, component, replace);
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, "loadComponent error", e);
            }
        }
    }

    /**
     * Returns the cached annotation or the first match found for the class, or null when there is
     * none.
     */
    AnnotationUtils.MethodAnnotation<NewFragment> findMethod(Class<? extends Component> componentClass) {
        AnnotationUtils.MethodAnnotation<NewFragment> annotation = mNewFragmentMethods.get(componentClass);
        if (annotation == null) {
            List<AnnotationUtils.MethodAnnotation<NewFragment>> methodAnnotations = AnnotationUtils.findMethodsByAnnotation(componentClass, true, NewFragment.class);
            if (methodAnnotations != null && methodAnnotations.size() > 0) {
                annotation = methodAnnotations.get(0);
                mNewFragmentMethods.put(componentClass, annotation);
            }
        }
        return annotation;
    }

    public void load(@IdRes int containerId, @android.support.annotation.NonNull Component component, boolean replace) {
        // Recorded before the transaction so that reload and the skip check in loadComponent see
        // it.
        mComponents.put(containerId, component);
        Fragment fragment = component.getContent();
        if (replace) {
            FragmentUtils.replace(mChildFragmentManager, fragment, containerId, false);
        } else {
            FragmentUtils.add(mChildFragmentManager, fragment, containerId, false, false);
        }
    }

    public void reload() {
        MLog.info(TAG, "%s reload", getClass().getSimpleName());
        // Walks the SparseArray by index and puts each recorded component's fragment back into its
        // container with replace.
        for (int i = 0; i < mComponents.size(); i++) {
            Component component = mComponents.valueAt(i);
            int containerId = mComponents.keyAt(i);
            Fragment fragment = component.getContent();
            FragmentUtils.replace(mChildFragmentManager, fragment, containerId, true);
        }
    }


    void unloadComponent(Class<? extends Component> componentClass) {
        MLog.debug(TAG, "%s unloadComponent %s", getClass().getSimpleName(), componentClass.getSimpleName());
        // Unlike loading, this scans the class's own declared methods without the cache, so every
        // annotated method counts: methods annotated with containers A and B clear both, and
        // inherited ones are skipped.
        Method[] methods = componentClass.getDeclaredMethods();
        for (Method method : methods) {
            NewFragment newFragment = method.getAnnotation(NewFragment.class);
            if (newFragment != null) {
                try {
                    unload(newFragment.containerId());
                } catch (Exception e) {
                    MLog.error(TAG, "unloadComponent error", e);
                }
            }
        }
    }

    public void unload(@IdRes int containerId) {
        // Forgets the container's entry, so the next non-replace load there is not skipped.
        mComponents.remove(containerId);
        FragmentUtils.remove(mChildFragmentManager, containerId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "%s onDestroy", this);
        // Clears the shared manager's pending adds and removes and replaces both subjects, so
        // batches submitted earlier are not replayed to later instances.
        DynamicLoadManager.getInstance().reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view subscribe again; the Rx subscriptions themselves end through
        // bindUntilEvent.
        mSubscribed = false;
        if (mDynamicLoadComponentSniperEventBinder != null) {
            mDynamicLoadComponentSniperEventBinder.unBindEvent();
        }
    }
}
