/*
 * Acts as a list footer that shows either a loading area or a text tip, and tells a registered
 * handler when a pull-up refresh should start. onCreate inflates the footer views and starts in
 * LoadingMode. setShowMode decides which of the two areas is visible. onStateChanged calls the
 * handler on one specific state transition.
 */
package com.duowan.cydemex.person.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLListView;

public class VLListFooterText extends VLListView.VLListFooter
{
    public interface PullUpRefreshHandler
    {
        /**
         * 通知上拉刷新
         */
        public void onPullUpToRefresh();
    }

    /**
     * 底部显示状态
     */
    public enum ShowMode
    {
        /**
         * 显示加载区域
         */
        LoadingMode,
        /**
         * 显示文字提示
         */
        LimitMode
    }

    private static String TAG = "cydemex.VLListFooterText";

    private View rootView;
    private TextView mTextTip;
    private ImageView mLoadingIcon;
    private View mLoadingArea;

    /**
     * This field is null until onCreate, so the first setShowMode call always applies the
     * visibility.
     */
    private ShowMode mShowMode;

    private PullUpRefreshHandler mPullUpRefreshHandler;

    @Override
    public void onCreate(LayoutInflater layoutInflater, ViewGroup parent)
    {
        // Because a non-null parent is passed, inflate attaches the layout to it and returns the
        // parent itself; rootView is therefore the parent, and the lookups below search within it.
        // Every view field is set here, so the other methods need onCreate to have run first.
        rootView = layoutInflater.inflate(R.layout.texttip_listview_footer, parent);
        mTextTip = (TextView) rootView.findViewById(R.id.tip);
        mLoadingIcon = (ImageView) rootView.findViewById(R.id.loadingIcon);
        mLoadingArea = rootView.findViewById(R.id.loading_area);
        setShowMode(ShowMode.LoadingMode);
    }

    @Override
    public void onStateChanged(int oldState, int newState)
    {
        MLog.debug(TAG, oldState + "to" + newState);
        // Only the change from state 2 to state 3 fires the refresh callback, and only if a
        // handler is set; other changes are only logged.
        if (oldState == 2 && newState == 3)
        {
            if (mPullUpRefreshHandler != null)
            {
                mPullUpRefreshHandler.onPullUpToRefresh();
            }
        }
    }

    /**
     * 设置显示模式
     *
     * @param showMode
     */
    public void setShowMode(ShowMode showMode)
    {
        // Nothing happens when the requested mode is already the current one.
        if (this.mShowMode != showMode)
        {
            this.mShowMode = showMode;
            // The two areas are kept exclusive, so exactly one of them is visible.
            mLoadingArea.setVisibility(mShowMode == ShowMode.LoadingMode ? View.VISIBLE : View.GONE);
            mTextTip.setVisibility(mShowMode == ShowMode.LimitMode ? View.VISIBLE : View.GONE);
        }
    }

    public void hideFooterView(boolean hide)
    {
        // This changes the visibility of rootView, which is the parent passed to onCreate, and
        // leaves the show mode as it was.
        if (hide)
        {
            rootView.setVisibility(View.GONE);
        } else
        {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取显示模式
     */
    public ShowMode getShowMode()
    {
        return mShowMode;
    }

    /**
     * 设置上拉刷新事件回调
     *
     * @param pullUpRefreshHandler
     */
    public void setPullUpRefreshHandler(PullUpRefreshHandler pullUpRefreshHandler)
    {
        this.mPullUpRefreshHandler = pullUpRefreshHandler;
    }

    /**
     * 只在LimitMode有效
     *
     * @param strId
     */
    public void setTextTip_onLimitMode(int strId)
    {
        // The text is stored in any mode and appears once LimitMode makes the tip visible.
        mTextTip.setText(strId);
    }

    /**
     * 只在LimitMode有效
     *
     * @param str
     */
    public void setTextTip_onLimitMode(String str)
    {
        mTextTip.setText(str);
    }

}
