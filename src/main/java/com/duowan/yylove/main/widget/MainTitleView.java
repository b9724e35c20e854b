/*
 * A title bar with a left icon, a title, a right icon with a red dot, and a search entry that
 * shows a keyword. Clicks on the left icon, the right area and the search entry become throttled
 * RxView streams. These streams forward to listeners held in fields, so a listener set later still
 * receives clicks without resubscribing. The subscriptions live in a CompositeDisposable that is
 * cleared on detach and rebuilt on attach when it is empty. The title colour, background and right
 * icon come from ThemeModel and are reapplied every time the title is set.
 */
package com.duowan.yylove.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.rxbinding.RxView;
import com.duowan.yylove.theme.ThemeModel;
import com.duowan.cydemex.util.FP;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MainTitleView extends RelativeLayout {

	@BindView(R.id.iv_main_left)
    ImageView ivMainLeft;
	@BindView(R.id.tv_main_title)
    TextView tvMainTitle;
	@BindView(R.id.iv_main_right)
    ImageView ivMainRight;
    @BindView(R.id.iv_main_right_red_point)
    ImageView ivMainRightRedPoint;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    // 搜索的 view
    @BindView(R.id.view_search_item)
    View mSearchItemView;
    // 显示搜索关键字的textview
    @BindView(R.id.item_search_key_tv)
    TextView mItemSearchKeyTv;

    private final int mTitleColorResId;
    //default right view icon
    private int mDefaultRightViewResId = 0;
    /**
     * Read by the click subscriptions on every click, so a listener can be replaced without
     * resubscribing. A null listener means clicks are ignored.
     */
    private View.OnClickListener mIvMainLeftListener = null;
    private View.OnClickListener mRlRightListener = null;
    // search view click Listener
    private View.OnClickListener mSearchViewListener = null;

    /**
     * Holds the click subscriptions from init; cleared on detach and made again on attach.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MainTitleView(Context context) {
        this(context, null);
    }

    public MainTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTitleColorResId = R.color.default_title_text_color;
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init already subscribed in the constructor, so the size check stops the first attach
        // from adding a second set. After a detach has cleared the set, this rebuilds it.
        if (mCompositeDisposable.size() == 0) {
            subscribeClicks();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Subscriptions are cleared here and made again when the view is attached again.
        mCompositeDisposable.clear();
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife binds the fields, and binding
     * must finish before subscribeClicks reads them.
     */
    private void init(Context context) {
        inflate(context, R.layout.main_title_view, this);
        setGravity(Gravity.CENTER_VERTICAL);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.default_bg_title);
        subscribeClicks();
    }

    /**
     * Each stream passes the first click and drops further clicks for one second. For example,
     * taps at 0 s, 0.4 s and 1.2 s forward only the taps at 0 s and 1.2 s.
     */
    private void subscribeClicks() {
        //left
        mCompositeDisposable.add(RxView.clicks(ivMainLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mIvMainLeftListener != null) {
                            mIvMainLeftListener.onClick(ivMainLeft);
                        }
                    }
                }));
        //right
        mCompositeDisposable.add(RxView.clicks(rlRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mRlRightListener != null) {
                            mRlRightListener.onClick(rlRight);
                        }
                    }
                }));
        //serach item
        mCompositeDisposable.add(RxView.clicks(mSearchItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mSearchViewListener != null) {
                            mSearchViewListener.onClick(mSearchItemView);
                        }
                    }
                }));
    }

    public void showLeft(boolean isShow) {
        ivMainLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showTitle(boolean isShow) {
        tvMainTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showRightRedPoint(boolean isShow) {
        ivMainRightRedPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showRightView(boolean isShow) {
        rlRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    public void showSearchItem(boolean isShow) {
        mSearchItemView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 同时控制这几个view的显示或隐藏
     */
    public void showControl(boolean isShowLeft, boolean isShowRightView, boolean isShowTitle, boolean isShowSearchItem) {
        ivMainLeft.setVisibility(isShowLeft ? View.VISIBLE : View.GONE);
        rlRight.setVisibility(isShowRightView ? View.VISIBLE : View.GONE);
        tvMainTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        mSearchItemView.setVisibility(isShowSearchItem ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        tvMainTitle.setText(text);
        // Every title change reapplies the theme's title colour, background and right icon.
        refreshThemeStyle();
    }

    public void setTitle(int titleResId) {
        setTitle(getResources().getString(titleResId));
    }

    public void refreshThemeStyle() {
        ThemeModel model = GlobalAppManager.getModel(ThemeModel.class);
        //title
        model.setTitleTextColor(tvMainTitle);
        model.setTitleBackground(mRlRootView, true);
        // Uses the id last passed to setRightImage, which is 0 if that method was never called or
        // was given 0.
        model.setRightViewIcon(ivMainRight, mDefaultRightViewResId);
    }

    public void setLeftImage(int imageResId, View.OnClickListener listener) {
        // A zero id hides the icon but keeps the previously stored listener.
        if (imageResId != 0) {
            ivMainLeft.setVisibility(View.VISIBLE);
            ivMainLeft.setImageResource(imageResId);
            mIvMainLeftListener = listener;
        } else {
            ivMainLeft.setVisibility(View.GONE);
        }
    }


    public void setRightImage(int imageResId, View.OnClickListener listener) {
        MLog.info("ThemeModel", "-- refreshRightImageView--- setRightImage");

        // Stored even when it is 0, so a later refreshThemeStyle passes 0 to ThemeModel.
        mDefaultRightViewResId = imageResId;

        // A zero id hides the whole right area. Any other id makes both the area and the icon
        // visible before the image is set.
        if (imageResId != 0) {
            rlRight.setVisibility(View.VISIBLE);
            ivMainRight.setVisibility(VISIBLE);
            ivMainRight.setImageDrawable(getResources().getDrawable(imageResId));
            mRlRightListener = listener;
        } else {
            rlRight.setVisibility(View.GONE);
        }
    }

    public boolean isRedPointShow() {
        return ivMainRightRedPoint.getVisibility() == View.VISIBLE;
    }


    @Nullable
    private String mSearchKey;

    // 设置要设置的搜索关键字
    public void setSearchKeyWord(@Nullable String searchKey) {
        this.mSearchKey = searchKey;
        // When FP.empty reports the key as empty, the default text is shown. Otherwise the key is
        // formatted into the search_key_work_str resource.
        if (FP.empty(mSearchKey)) {
            mItemSearchKeyTv.setText(R.string.search_key_work_default_str);
        } else {
            mItemSearchKeyTv.setText(String.format(mItemSearchKeyTv.getContext().getResources().getString(R.string.search_key_work_str), mSearchKey));
        }
    }

    // 获取搜索的关键字
    @Nullable
    public String getSearchKeyWork() {
        // mSearchKey holds the caller's key, not the displayed text. Only a key equal to the
        // default string resource returns null, and a null key also returns null.
        if (getResources().getString(R.string.search_key_work_default_str).equals(mSearchKey)) {
            return null;
        }
        return mSearchKey;
    }

    /**
     * Applies from the next click on, because the subscription reads this field on every click.
     */
    public void setSearchItemViewClickListener(View.OnClickListener listener) {
        mSearchViewListener = listener;
    }


}
