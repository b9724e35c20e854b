package com.duowan.cydemex;

import android.os.Bundle;

import com.duowan.cydemex.vl.VLModel;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: onCreate runs initBeforeView, sets the layout that getContentViewId
 * names, binds its views and then runs initViews.
 */
public abstract class BaseActivity extends MakeFriendsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeView();
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        initViews();
    }

    /** Runs before the layout is set. */
    public void initBeforeView() {
    }

    protected abstract int getContentViewId();

    protected abstract void initViews();

    public <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }
}
