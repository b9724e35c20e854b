// Stand-in for the live host's bottom tool bar with a chat title and gift button (fennero channelbottom.base), a host
// component that no registry serves: the title ("chat" entry), then the buttons the room adds, in order, after the
// host's gift button; a room that keeps its play type answers isReady, and its buttons show once it is ready.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.plugin.fennero.ui.components.channelbottom.NewChannelBottomComponent;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelPlayCenterButton;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.ChannelSettingButton;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommonGiftBtnComponent extends NewChannelBottomComponent {
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private TextView titleView;
    private FrameLayout bottomLayout;
    private ChannelSettingButton settingButton;
    private ChannelPlayCenterButton playCenterButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = new TextView(inflater.getContext());
        getBar().addView(titleView, 0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bottomLayout = new FrameLayout(inflater.getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeButtons();
        refreshButtons();
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }

    /** The manager this component was added with (the bar's buttons open their sheets in it). */
    public FragmentManager getParentFragmentManager() {
        return requireFragmentManager();
    }

    public void initializeButtons() {
    }

    protected boolean isReady() {
        return true;
    }

    /** Shows the room's buttons once the room is ready, hides them before. */
    public void refreshButtons() {
        LinearLayout bar = getBar();
        if (bar == null) {
            return;
        }
        for (int i = 2; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).setVisibility(isReady() ? View.VISIBLE : View.GONE);
        }
    }

    public void addButton(View button, boolean visible, boolean first) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        getBar().addView(button, first ? 2 : getBar().getChildCount());
    }

    public void addConfigButton(View button, boolean visible, boolean first) {
        addButton(button, visible, first);
    }

    public void addDisposable(Disposable disposable) {
        viewDisposables.add(disposable);
    }

    public View getTitleView() {
        return titleView;
    }

    public FrameLayout getBottomLayout() {
        return bottomLayout;
    }

    public void setSettingButton(ChannelSettingButton settingButton) {
        this.settingButton = settingButton;
    }

    public void setPlayCenterButton(ChannelPlayCenterButton playCenterButton) {
        this.playCenterButton = playCenterButton;
    }
}
