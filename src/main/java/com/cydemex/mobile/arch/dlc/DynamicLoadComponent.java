/*
 * Mounts child Components and Fragments into container views through this component's child
 * FragmentManager, as DynamicLoadManager announces them, and unmounts them on request. Three
 * subscriptions drive it: a load stream for non-lazy items, an unload stream keyed by container
 * id, and a main-component-loaded relay that mounts lazy items after a 500 ms delay. They start
 * only after onViewCreated, in portrait, and when the template is active or has just been created.
 * onViewCreated, template creation and rotation back to portrait can each start them; each start
 * does nothing if already running. clearComponents disposes all three subscriptions and removes
 * every tracked container. It runs on onDestroy and on template destroy, after which a later
 * trigger can subscribe again. mComponents records what occupies each container, so non-replacing
 * loads skip filled containers.
 */
package com.cydemex.mobile.arch.dlc;

import eventargs.LiveTemplateCreateEventArgs;
import eventargs.LiveTemplateDestroyEventArgs;

import rx.safe.SafeConsumer;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.AnnotationUtils;
import com.duowan.lovebase.utils.FragmentUtils;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.DisposableUtil;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.LiveTemplateLife;
import com.cydemex.mobile.arch.SafeComponent;
import com.duowan.cydemex.common.dlc.NewFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DynamicLoadComponent extends SafeComponent {

    private static final String TAG = "Love_DynamicLoadComponent";

    /**
     * Child fragment manager assigned in onCreate; every add, replace and remove below goes
     * through it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Non-null means the load and unload subscriptions are live; subscribe sets it together with
     * mDisposable2, so one check covers both.
     */
    private Disposable mDisposable;
    private Disposable mDisposable2;
    /**
     * Guards subscribeMainComponentLoaded against a second subscription; cleared only in
     * clearComponents.
     */
    private Disposable mDisposable3;
    private boolean mSpeedInflateInited;
    /**
     * Set in onViewCreated and never set back to false in this class. After the first view
     * creation, template-create and rotation events may therefore subscribe.
     */
    private boolean mViewCreated;
    /**
     * Created on the first onEventBind and reused on later bind and unbind cycles.
     */
    private EventBinder mEventBinder;

    /**
     * Maps container view id to the Component or Fragment last put there. A non-replacing load
     * uses it to skip a filled container, and clearComponents uses its keys.
     */
    private final SparseArray<Object/*Component or Fragment*/> mComponents = new SparseArray<>();

    /**
     * Caches a class's first NewFragment-annotated method. Classes without one are never stored,
     * so their lookup repeats on every load.
     */
    private Map<Class, AnnotationUtils.AnnotatedMethod> mAnnotatedMethods = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onCreate", savedInstanceState});
        Logger.debugf(TAG, "this:%s onCreate", this);

        super.onCreate(savedInstanceState);
        // Must be set before any load; subscriptions only start from onViewCreated or later
        // events, which follow onCreate.
        mFragmentManager = getChildFragmentManager();
        initSpeedInflateKit(getActivity());
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onDestroy"});
        super.onDestroy();
        Logger.debugf(TAG, "onDestroy this:%s", this);

        // Destroy tears down subscriptions and mounted children regardless of orientation or
        // template state.
        clearComponents();
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onDestroyView"});
        Logger.debug(TAG, "onDestroyView");

        super.onDestroyView();
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onEventBind"});
        super.onEventBind();

        if (mEventBinder == null) {
            mEventBinder = new DynamicLoadEventProxy();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onOrientationChanged", isLandscape});
        super.onOrientationChanged(isLandscape);
        Logger.debug(TAG, "onOrientationChanged isLandscape:" + isLandscape);
        // Only a return to portrait restarts loading; rotating to landscape does not unsubscribe
        // or unmount anything.
        if (!isLandscape && mViewCreated && LiveTemplateLife.INSTANCE.isLoveActive()) {
            subscribe();
            subscribeMainComponentLoaded();
        }
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onViewCreated", container, savedInstanceState});
        super.onViewCreated(container, savedInstanceState);

        Logger.debugf(TAG, "this:%s onViewCreated mViewCreated:%b isInChannel:%b", this, mViewCreated, LiveTemplateLife.INSTANCE.isLoveActive());
        // The flag is set even when the check below fails, such as in landscape or with the
        // template inactive, so a later template-create or rotation can still subscribe.
        mViewCreated = true;
        if (LiveTemplateLife.INSTANCE.isLoveActive() && isPortrait()) {
            subscribe();
            subscribeMainComponentLoaded();
        }
    }

    public void onLiveTemplateCreate(LiveTemplateCreateEventArgs e) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onLiveTemplateCreate", e});
        Logger.debugf(TAG, "onLiveTemplateCreate mViewCreated:%b this:%s", mViewCreated, this);

        // Template creation is itself the trigger, so only the view flag and orientation are
        // checked.
        if (mViewCreated && isPortrait()) {
            subscribe();
            subscribeMainComponentLoaded();
        }
    }

    public void onLiveTemplateDestroy(LiveTemplateDestroyEventArgs e) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"onLiveTemplateDestroy", e});
        Logger.debugf(TAG, "onLiveTemplateDestroy mViewCreated:%b this:%s", mViewCreated, this);

        // Teardown ignores orientation and needs only that the view was created once.
        if (mViewCreated) {
            clearComponents();
        }
    }

    private boolean isSubscribed() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"isSubscribed"});
        // True from subscribe until clearComponents nulls the field.
        return mDisposable != null;
   }

    private void initSpeedInflateKit(final Activity activity) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"initSpeedInflateKit", activity});
        if (!mSpeedInflateInited) {
            mSpeedInflateInited = true;
        }
    }

    private void subscribe() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"subscribe"});
        if (isSubscribed()) {
            return;
        }

        Logger.debugf(TAG, "subscribe this:%s", this);

        // Each emitted list is filtered on a computation thread. It keeps items whose parent class
        // is this component's class or a supertype, and drops lazy items, which are left for
        // subscribeMainComponentLoaded. The survivors are mounted on the main thread.
        mDisposable = DynamicLoadManager.getInstance().getDynamicLoadItemSubject()
                .subscribeOn(Schedulers.computation())
                .map(new Function<List<DynamicLoadItem>, List<DynamicLoadItem >>() {
                    @Override
                    public List<DynamicLoadItem> apply(List<DynamicLoadItem> dynamicLoadItems) throws Exception {
                        LogInjectManager.info("Inject_DynamicLoadComponent$3", new Object[]{"apply", dynamicLoadItems});
                        List<DynamicLoadItem> result = new ArrayList<>();
                        for(DynamicLoadItem item : dynamicLoadItems) {
                            if(isMatchComponent(item.getParentComponentClass())) {
                                if (!item.lazy) {
                                    result.add(item);
                                }
                            }
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SafeConsumer<List<DynamicLoadItem>>() {
                    @Override
                    public void doAccept(List<DynamicLoadItem> items) {
                        LogInjectManager.info("Inject_DynamicLoadComponent$2", new Object[]{"safeAccept", items});
                        for (DynamicLoadItem item : items) {
                            Logger.debug(TAG, "->safeAccept " + item);
                            // An item can carry a class, a Component and a Fragment. Each non-null
                            // one is loaded into the same container, in that order. With replace
                            // false, only the first fills an empty container and addToContainer
                            // skips the rest. With replace true, the last one ends up in the
                            // container.
                            if (item.getChildComponentClass() != null) {
                                loadComponent(item.getChildComponentClass(), item.isReplace(), item.getContainerId(), item.lazy, item.getBindTypeId());
                            }
                            if (item.getComponent() != null) {
                                Logger.debugf(TAG, "%s loadComponent %s %b", getClass().getSimpleName(),
                                        item.getComponent().getClass().getSimpleName(), item.isReplace());
                                // The Component is passed as a Fragment; addToContainer unwraps it
                                // to its content before adding it.
                                loadReally(item.getContainerId(), item.getComponent(), item.isReplace(), item.lazy, item.getBindTypeId());
                            }
                            if (item.getFragment() != null) {
                                Logger.debugf(TAG, "%s loadFragment %s %b", getClass().getSimpleName(),
                                        item.getFragment().getClass().getSimpleName(), item.isReplace());
                                loadReally(item.getContainerId(), item.getFragment(), item.isReplace(), item.lazy, item.getBindTypeId());
                            }
                        }
                    }
                });


        // Each emitted list is flattened into single items and filtered by parent class. Each
        // matching item then unmounts its container on the main thread.
        mDisposable2 = DynamicLoadManager.getInstance().getDynamicUnloadItemSubject()
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<List<DynamicLoadItem>, ObservableSource<DynamicLoadItem>>() {
                    @Override
                    public ObservableSource<DynamicLoadItem> apply(List<DynamicLoadItem> dynamicLoadItems) throws Exception {
                        LogInjectManager.info("Inject_DynamicLoadComponent$6", new Object[]{"apply", dynamicLoadItems});
                        return Observable.fromIterable(dynamicLoadItems);
                    }
                })
                .filter(new Predicate<DynamicLoadItem>() {
                    @Override
                    public boolean test(DynamicLoadItem dynamicLoadItem) throws Exception {
                        LogInjectManager.info("Inject_DynamicLoadComponent$5", new Object[]{"test", dynamicLoadItem});
                        boolean result = isMatchComponent(dynamicLoadItem.getParentComponentClass());
                        if(result){
                            Logger.debug(TAG, "->getDynamicUnloadItemSubject test pass");
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SafeConsumer<DynamicLoadItem>() {
                    @Override
                    public void doAccept(DynamicLoadItem dynamicLoadItem) {
                        LogInjectManager.info("Inject_DynamicLoadComponent$4", new Object[]{"safeAccept", dynamicLoadItem});
                        // Container id 0 means no target container, so the item is skipped with a
                        // warning.
                        if (dynamicLoadItem.getContainerId() != 0) {
                            unload(dynamicLoadItem.getContainerId());
                        } else {
                            Logger.warn(TAG, "mDisposable2 container id <= 0");
                        }
                    }
                });
    }

    private boolean isPortrait() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"isPortrait"});
        // Reads the current resource configuration; undefined or square orientation counts as not
        // portrait.
        return Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation;
    }

    private void subscribeMainComponentLoaded() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"subscribeMainComponentLoaded"});
        if (mDisposable3 != null) {
            return;
        }
        Logger.debug(TAG, "subscribeMainComponentLoaded");
        // Relay values are delayed 500 ms before reaching the main thread. Each true value runs
        // through the whole lazy list again. Non-replacing items whose container is already filled
        // are skipped, while replacing items are replaced again.
        mDisposable3 = LoveModelManager.getModel(LovePluginComponentModel.class).getMainComponentLoadedRelay()
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SafeConsumer<Boolean>() {
                    @Override
                    public void doAccept(Boolean isDelay) {
                        LogInjectManager.info("Inject_DynamicLoadComponent$1", new Object[]{"safeAccept", isDelay});
                        // A false value loads nothing.
                        if (!isDelay) {
                            Logger.debug(TAG, "subscribeMainComponentLoaded safeAccept accept");
                            return;
                        }
                        List<DynamicLoadItem> items = DynamicLoadManager.getInstance().getLazyAddList();
                        for (DynamicLoadItem item : items) {
                            printDynamic(item);
                            if (isMatchComponent(item.getParentComponentClass())) {
                                if (item.getChildComponentClass() != null) {
                                    loadComponent(item.getChildComponentClass(), item.isReplace(), item.getContainerId(), item.lazy, item.getBindTypeId());
                                }
                                if (item.getComponent() != null) {
                                    loadReally(item.getContainerId(), item.getComponent(), item.isReplace(), item.lazy, item.getBindTypeId());
                                }
                                if (item.getFragment() != null) {
                                    loadReally(item.getContainerId(), item.getFragment(), item.isReplace(), item.lazy, item.getBindTypeId());
                                }
                            }
                        }
                    }

                    private void printDynamic(DynamicLoadItem item) {
                        LogInjectManager.info("Inject_DynamicLoadComponent$1", new Object[]{"printDynamic", item});
                        if (item.getChildComponentClass() != null) {
                            item.getChildComponentClass().getSimpleName();
                        }
                        if (item.getComponent() != null) {
                            item.getComponent().getClass();
                        }
                        if (item.getFragment() != null) {
                            item.getFragment().getClass();
                        }
                        item.isReplace();
                        item.getContainerId();
                        item.getBindTypeId();
                    }
                });

    }


    private boolean isMatchComponent(Class parentClass) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"isMatchComponent", parentClass});
        // The test succeeds when parentClass is this object's class or a supertype. With
        // parentClass SafeComponent it matches here, while a class unrelated to this one fails.
        // parentClass must be non-null.
        return parentClass.isAssignableFrom(getClass());
    }

    private void clearComponents() {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"clearComponents"});
        Logger.debug(TAG, "clearComponents");

        // Each disposable is nulled after disposing so isSubscribed and the mDisposable3 guard
        // allow a fresh subscription later.
        DisposableUtil.dispose(mDisposable);
        mDisposable = null;
        DisposableUtil.dispose(mDisposable2);
        mDisposable2 = null;
        DisposableUtil.dispose(mDisposable3);
        mDisposable3 = null;


        // Every tracked container id is removed from the fragment manager before the map is
        // emptied. Containers filled by other code are left alone.
        if (!FpUtils.isEmpty(mComponents)) {
            final int size = mComponents.size();
            for (int i = 0; i < size; i++) {
                FragmentUtils.removeFromContainer(mFragmentManager, mComponents.keyAt(i));
            }
            mComponents.clear();
        }
    }

    private void loadComponent(Class cls, boolean replace, int containerId, boolean lazy, int bindType) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"loadComponent", cls, replace, containerId, lazy, bindType});

        // A static no-argument method marked NewFragment is preferred as the factory; otherwise
        // the public no-argument constructor is used. Any reflection failure, or a result that is
        // not a Component, is logged and nothing is loaded.
        AnnotationUtils.AnnotatedMethod method = findMethod(cls);
        if (method != null) {
            Component component = null;
            try {
                // The null receiver requires the annotated method to be static and take no
                // arguments.
                component = (Component) method.method.invoke(null);
                if (component != null) {
                    loadReally(containerId, component, replace, lazy, bindType);
                }
            } catch (Exception e) {
                Logger.error(TAG, "loadComponent error", e);
            }
        } else {
            Component component = null;
            try {
                component = (Component) cls.newInstance();
                if (component != null) {
                    loadReally(containerId, component, replace, lazy, bindType);
                }
            } catch (Exception e) {
                Logger.error(TAG, "loadComponent error", e);
            }
        }
    }

    private AnnotationUtils.AnnotatedMethod findMethod(Class cls) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"findMethod", cls});
        AnnotationUtils.AnnotatedMethod method = mAnnotatedMethods.get(cls);
        if (method == null) {
            List<AnnotationUtils.AnnotatedMethod> list =  AnnotationUtils.findMethodsByAnnotation(cls, true, NewFragment.class);
            if (list != null && list.size() > 0) {
                // If several methods carry the annotation, only the first one the lookup returns
                // is used and cached.
                method = list.get(0);
                mAnnotatedMethods.put(cls, method);
            }
        }
        return method;
    }

    private void loadReally(int containerId, Fragment fragment, boolean replace, boolean lazy, int bindType) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"load", containerId, fragment, replace, lazy, bindType});
        // The lazy flag and bindType only change the log message; loading is identical.
        if (lazy) {
            Logger.debug(TAG, "load lazy really, start load " + fragment + ",bindType:" + bindType);
        } else {
            Logger.debug(TAG, "load unLazy really component :" +fragment);
        }
        addToContainer(containerId, fragment, replace);
    }

    private void addToContainer(int containerId, Fragment fragment, boolean replace) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"load", containerId, fragment, replace});
        // Without replace, an existing entry keeps its container and the new fragment is discarded
        // unmounted.
        if (!replace) {
            final Object o = mComponents.get(containerId);
            if (o != null) {
                Logger.debug(TAG, "load nothing for existed, containerId:" + mComponents.get(containerId));
                return;

            }
        }

        // Replacing loads overwrite the entry, so the map always holds the latest occupant of each
        // container.
        mComponents.put(containerId, fragment);
        Fragment f = fragment;
        if (fragment instanceof Component) {
            Component c = (Component) fragment;

            // A Component receives the root template and then supplies its content fragment. That
            // fragment enters the manager, while the map keeps the Component itself.
            c.setTemplate(getRoot());
            f = c.getContent();
        }
        if (replace) {
            FragmentUtils.replaceInContainer(mFragmentManager, f, containerId, true);
        } else{
            FragmentUtils.addInContainer(mFragmentManager, f, containerId, false, false);
        }
    }

    private void unload(int containerId) {
        LogInjectManager.info("Inject_DynamicLoadComponent", new Object[]{"unload", containerId});
        Logger.debugf(TAG, "unload really, containerId:%d", containerId);
        // The map entry and the mounted fragment are both removed; an untracked id leaves the
        // SparseArray unchanged.
        mComponents.remove(containerId);

        FragmentUtils.removeFromContainer(mFragmentManager, containerId);
    }

}
