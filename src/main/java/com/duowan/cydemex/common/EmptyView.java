/*
 * Shows a placeholder made of an icon, a tip text and an optional action button, which is hidden
 * until a theme is applied. changeEmptyTheme picks one of the THEME_ constants and sets the icon,
 * text and button together. For the not-logged-in and "my posts" themes, the button opens the
 * login screen. The other setters change single parts after a theme is set. The last applied theme
 * is cached, so calling changeEmptyTheme again with the same theme only makes the view visible.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

public class EmptyView extends FrameLayout {

    public static final int THEME_FRIEND = 1; //暂无红娘
    public static final int THEME_UNLOGIN = 2; // 未登录
    public static final int THEME_MSG = 3; // 暂无消息
    public static final int THEME_ME = 4; // 动态-我的
    public static final int THEME_OTHER = 5; // 动态-他的

    private Button mBtnAction;
    private ImageView mIvEmpty;
    private TextView mTvTip;

    /**
     * Starts at 0, which matches no THEME_ constant, so the first changeEmptyTheme call with any
     * of themes 1 to 5 always applies its content.
     */
    private int mEmptyTheme; // for save current theme

    public EmptyView(Context context) {
        super(context);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // The layout is inflated without a parent, so its root layout params are dropped. addView
        // then gives it FrameLayout's default params, which are MATCH_PARENT in both directions.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        addView(root);
        mBtnAction = root.findViewById(R.id.btn_empty_action);
        mIvEmpty = root.findViewById(R.id.iv_empty);
        mTvTip = root.findViewById(R.id.tv_empty_tip);

        // The view stays hidden until changeEmptyTheme is called, even though the child views are
        // already in place.
        setVisibility(GONE);
    }

    /**
     * Showing the button here lets the themes that need it call only this method. Each call
     * replaces the previous listener.
     */
    public void setAction(OnClickListener listener){
        mBtnAction.setVisibility(VISIBLE);
        mBtnAction.setOnClickListener(listener);
    }

    public void changeEmptyTheme(int theTheme){
        // Visibility is set before the same-theme check, so a repeated call still shows a view
        // that was hidden in the meantime.
        setVisibility(VISIBLE);
        // Because of this early return, icons or tips changed through setIcon or setTip stay as
        // they are when the same theme is applied again.
        if (mEmptyTheme == theTheme){ // 防止没必要的刷新
            return;
        }
        switch (theTheme){
            case THEME_UNLOGIN:
                mIvEmpty.setImageResource(R.drawable.icon_common_empty);
                mTvTip.setText(R.string.tip_no_login);
                setButtonText(R.string.login_now);
                setAction(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginNewActivity.navigateForm(getContext());
                    }
                });
                break;
            case THEME_FRIEND:
                mIvEmpty.setImageResource(R.drawable.icon_friend_empty);
                mTvTip.setText(R.string.tip_no_friend);
                // The friend and message themes hide the button, which an earlier theme may have
                // made visible through setAction.
                mBtnAction.setVisibility(GONE);
                break;
            case THEME_MSG:
                mIvEmpty.setImageResource(R.drawable.icon_msg_empty);
                mTvTip.setText(R.string.tip_no_msg);
                mBtnAction.setVisibility(GONE);
                break;
            case THEME_ME:
                mIvEmpty.setImageResource(R.drawable.icon_common_empty);
                mTvTip.setText(R.string.tip_no_topic_me);
                setButtonText(R.string.topic_send_first_topic);
                setAction(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the login screen only when LoginApi reports that no user
                        // is logged in.
                        if (!LoginApi.INSTANCE.isUserLogin()) {
                            LoginNewActivity.navigateForm(getContext());
                            return;
                        }
                    }
                });
                break;
            case THEME_OTHER:
                mIvEmpty.setImageResource(R.drawable.icon_common_empty);
                mTvTip.setText(R.string.tip_no_login_other);
                // setButtonVisible(false) has the same effect as the GONE calls in the friend and
                // message themes.
                setButtonVisible(false);
                break;
            // An unknown theme hides the whole view and is still stored in mEmptyTheme below.
            default:
                setVisibility(GONE);
                MLog.error(this, "unknown theme");
                break;
        }
        mEmptyTheme = theTheme;
    }

    public void setButtonText(int resId){
        mBtnAction.setText(resId);
    }

    public void setButtonText(String text){
        mBtnAction.setText(text);
    }

    public void setButtonVisible(boolean isVisible){
        mBtnAction.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setIcon(int resId){
        mIvEmpty.setImageResource(resId);
    }

    public void setTip(int resId){
        mTvTip.setText(resId);
    }

    public void setTip(String text){
        mTvTip.setText(text);
    }
}
