/*
 * A base fragment with a shared lifecycle. It inflates the layout a subclass names, binds views
 * with ButterKnife, then runs two init hooks. It registers with NotificationCenter once the view
 * exists and unregisters when the view is destroyed. It keeps a reference to the host activity
 * while attached and offers a check that the activity is still usable.
 */
package com.duowan.cydemex.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.yy.androidlib.util.notification.NotificationCenter;

public class BaseFragment extends RxFragment {
    private static String TAG = "BaseFragment";
    protected FragmentActivity mActivity;
    protected View mRootView;
    /**
     * This flag is read in both onViewCreated and onDestroyView. Set it before the view is created
     * and leave it unchanged, so each add has a matching remove.
     */
    private boolean need2AddObserver = true;

    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is cached from getActivity rather than the parameter, and is cleared again
        // in onDestroy.
        mActivity = getActivity();
    }

    public void setNeed2AddObserver(boolean need2AddObserver) {
        this.need2AddObserver = need2AddObserver;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (need2AddObserver) {
            NotificationCenter.INSTANCE.removeObserver(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void onDestroy() {
        // The cached activity is dropped before the super call, so it is already null by the time
        // destruction finishes.
        mActivity = null;
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A positive id inflates that layout without attaching it. The default of 0 falls back to
        // the Fragment implementation, which returns null unless overridden.
        mRootView = getContentViewId() > 0 ?
                inflater.inflate(getContentViewId(), container, false) :
                super.onCreateView(inflater, container, savedInstanceState);
        // Binding is skipped for a null root, leaving the unbinder null; onDestroyView checks for
        // that.
        if (mRootView != null) {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        // Both hooks run after binding, so subclasses can use bound views. They still run when
        // there is no root view.
        initBeforeView();
        initViews();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (need2AddObserver) {
            NotificationCenter.INSTANCE.addObserver(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected boolean checkActivityValid() {
        if (getActivity() == null) {
            MLog.debug(TAG, "Fragment " + BaseFragment.this.toString() + " not attached to Activity");
            return false;
        }

        if (getActivity().isFinishing()) {
            MLog.debug(TAG, "activity is finishing");
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity().isDestroyed()) {
                MLog.debug(TAG, "activity is isDestroyed");
                return false;
            }
        }
        return true;
    }

    @LayoutRes
    protected int getContentViewId() {
        return 0;
    }

    protected void initViews() {

    }

    @SuppressWarnings("unchecked")
    public <T extends VLModel> T getModel(Class<T> clazz) {
        return GlobalAppManager.mModelManager.getModel(clazz);
    }
    public void initBeforeView(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
