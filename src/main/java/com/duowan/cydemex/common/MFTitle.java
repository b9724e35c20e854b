/*
 * A reusable title bar that inflates common_title_widget into itself and keeps its child views: a
 * title, a left image button with optional left text, a right text/image area and a slot for a
 * custom center view. Setters change text, color, visibility and listeners on those children. Most
 * text setters end by calling setTitleConfig, which, when mUserServerConfig is true and a
 * ThemeModel is available, reapplies the theme's text colors and background. Because that call
 * comes after the per-call color is set, the theme color wins over the colorId argument whenever
 * theming is on.
 */
package com.duowan.cydemex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.yylove.theme.ThemeModel;
import com.duowan.cydemex.util.StringUtils;

public class MFTitle extends RelativeLayout {
    /**
     * Color resource ids used by the overloads that take no color: the title and left text use
     * mDefaultTextColorId, the right text button uses mDefaultRightColorId.
     */
    private int mDefaultRightColorId;
    private int mDefaultTextColorId;
    private ImageView mLeftBtn;
    private TextView mLeftText;
    private TextView mRightBtn;
    private LinearLayout mLeftBtnArea;
    private RelativeLayout mRightBtnArea;
    private TextView mTitle;
    private LinearLayout mSubView;
    private View mCenterView;
    private Context mContext;
    /**
     * 是否采用服务器下发配置,默认开启
     */
    private boolean mUserServerConfig = true;

    public MFTitle(Context context) {
        super(context);
        initMFTitle(context, null);
    }

    public MFTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMFTitle(context, attrs);
    }

    public MFTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMFTitle(context, attrs);
    }

    private void initMFTitle(Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated children to the bar, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.common_title_widget, this);
        if (attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MFTitle);
            // Index 0 is the first attribute of the MFTitle styleable; it defaults to true when
            // not set. Code-only construction passes null attrs and keeps the field's initial
            // true.
            mUserServerConfig = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
        mTitle = (TextView) findViewById(R.id.tv_title);
        mLeftBtn = (ImageView) findViewById(R.id.btn_left);
        mLeftText = (TextView) findViewById(R.id.tv_leftText);
        mRightBtn = (TextView) findViewById(R.id.tv_rightBtn);
        mLeftBtnArea = (LinearLayout) findViewById(R.id.left_btn_area);
        mRightBtnArea = (RelativeLayout) findViewById(R.id.right_btn_area);
        mSubView = (LinearLayout) findViewById(R.id.sublayout_box);
        mDefaultTextColorId = R.color.default_title_text_color;
        mDefaultRightColorId = R.color.main_online_count;
        // Applies the theme once at construction, before any setter runs.
        setTitleConfig();
    }

    public void setTitle(int title, int colorId) {
        // A resource id of 0 hides the title and returns before setTitleConfig, unlike the String
        // overload, which still applies the theme when hiding.
        if (title == 0) {
            mTitle.setVisibility(View.GONE);
            return;
        }
        mTitle.setText(title);
        // colorId is a color resource id resolved through getColor; the setTitleConfig call below
        // may overwrite it with the theme color.
        mTitle.setTextColor(this.getResources().getColor(colorId));
        mTitle.setVisibility(View.VISIBLE);
        //标题过长自动缩放,防止遮挡左右按钮
        int width = getResources().getDimensionPixelSize(R.dimen.common_title_left_icon_width) +
                getResources().getDimensionPixelSize(R.dimen.common_title_left_margin_left) +
                getResources().getDimensionPixelSize(R.dimen.common_title_right_icon_width) +
                getResources().getDimensionPixelSize(R.dimen.common_title_right_margin_right) * 2;
        // The width left for the title is the screen width minus the left icon and left margin,
        // the right icon, and the right margin counted twice. Example: screen 1080, left icon 120,
        // left margin 30, right icon 120, right margin 30 gives 120+30+120+60 = 330, so maxWidth =
        // 750 px.
        int maxWidth = ProcessUtils.getScreenWidth(mContext) - width;
        mTitle.setMaxWidth(maxWidth);
        setTitleConfig();
    }

    /**
     * Does nothing when mUserServerConfig is false or GlobalAppManager has no ThemeModel.
     * Otherwise it sets the theme text color on the title, left text and right button, and the
     * theme background on the whole bar.
     */
    private void setTitleConfig() {
        if (!mUserServerConfig) return;
        ThemeModel themeModel = GlobalAppManager.getModel(ThemeModel.class);
        if (themeModel != null) {
            themeModel.setTitleTextColor(mTitle);
            themeModel.setTitleTextColor(mLeftText);
            themeModel.setTitleTextColor(mRightBtn);
            themeModel.setTitleBackground(this);
        }
    }

    public void setTitle(String title, int colorId) {
        // Null or empty text hides the title but still reapplies the theme.
        if (StringUtils.isNullOrEmpty(title)) {
            mTitle.setVisibility(View.GONE);
            setTitleConfig();
            return;
        }
        mTitle.setText(title);
        mTitle.setTextColor(this.getResources().getColor(colorId));
        mTitle.setVisibility(View.VISIBLE);
        // Same width budget as the int overload: left icon + left margin + right icon + 2 × right
        // margin, subtracted from the screen width.
        int width = getResources().getDimensionPixelSize(R.dimen.common_title_left_icon_width) +
                getResources().getDimensionPixelSize(R.dimen.common_title_left_margin_left) +
                getResources().getDimensionPixelSize(R.dimen.common_title_right_icon_width) +
                getResources().getDimensionPixelSize(R.dimen.common_title_right_margin_right) * 2;
        int maxWidth = ProcessUtils.getScreenWidth(mContext) - width;
        mTitle.setMaxWidth(maxWidth);
        setTitleConfig();
    }

    public void setTitle(int title) {
        setTitle(title, mDefaultTextColorId);
    }

    public void setTitle(String title) {
        setTitle(title, mDefaultTextColorId);
    }

    public void setTitle(CharSequence title) {
        // Null stays null and reaches the String overload, which hides the title.
        setTitle(title == null ? null : title.toString());
    }

    /** The left image button: its image, how the image is scaled, and its click. */
    public void setLeftImageBtnLeftImageResId(@DrawableRes int resId) {
        mLeftBtn.setImageResource(resId);
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setLeftImageBtnLeftScaleType(ImageView.ScaleType scaleType) {
        mLeftBtn.setScaleType(scaleType);
    }

    public void setLeftImageBtnOnClickListener(OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
    }

    public void setLeftBtn(@DrawableRes int btnRes, OnClickListener leftListener) {
        // A resource id of 0 leaves the button entirely unchanged, including its click listener.
        if (btnRes == 0) {
            return;
        }
        mLeftBtn.setImageResource(btnRes);
        mLeftBtn.setVisibility(View.VISIBLE);
        mLeftBtn.setOnClickListener(leftListener);
    }

    public void setLeftAreaVisible(boolean visible) {
        if (visible) {
            mLeftBtnArea.setVisibility(View.VISIBLE);
        } else {
            mLeftBtnArea.setVisibility(View.GONE);
        }
    }

    public void setLeftText(int textId, int colorId) {
        // With textId 0 the text is cleared but its visibility is left as it was.
        if (textId != 0) {
            String text = this.getResources().getString(textId);
            mLeftText.setTextColor(this.getResources().getColor(colorId));
            mLeftText.setText(text);
            mLeftText.setVisibility(View.VISIBLE);
        } else
            mLeftText.setText("");
        setTitleConfig();
    }

    public void setLeftText(int textId, int colorId, OnClickListener leftListener) {
        setLeftText(textId, colorId);
        // The listener is attached to the left text view itself, after the text and color are set.
        mLeftText.setOnClickListener(leftListener);
    }

    public void setRightTextBtn(int textId, int colorId, OnClickListener rightListener) {
        if (textId != 0) {
            String text = this.getResources().getString(textId);
            mRightBtn.setTextColor(this.getResources().getColor(colorId));
            // The listener goes on the whole right area, not only the text. setRightImageBtn uses
            // the same area, so whichever of them runs last owns the click.
            mRightBtnArea.setOnClickListener(rightListener);
            mRightBtn.setText(text);
            mRightBtn.setVisibility(View.VISIBLE);
        } else
            mRightBtn.setText("");
        setTitleConfig();
    }

    /**
     * Changes only the text. The color stays as it is and the theme is not reapplied.
     */
    public void setRigntText(int textId) {
        String text = this.getResources().getString(textId);
        mRightBtn.setText(text);
    }

    public void setRightTextColor(int colorId){
        mRightBtn.setTextColor(this.getResources().getColor(colorId));
    }

    public void setRightTextBtn(String text, int colorId, OnClickListener rightListener) {
        // Unlike the int overload, null or empty text hides the button outright.
        if (text == null || text.isEmpty()) {
            mRightBtn.setVisibility(View.GONE);
        } else {
            mRightBtn.setText(text);
            mRightBtn.setTextColor(this.getResources().getColor(colorId));
            mRightBtnArea.setOnClickListener(rightListener);
            mRightBtn.setText(text);
            mRightBtn.setVisibility(View.VISIBLE);
        }
        setTitleConfig();
    }

    public void setRightTextBtn(int textId, OnClickListener rightListener) {
        setRightTextBtn(textId, mDefaultRightColorId, rightListener);
    }

    public void setRightTextBtn(String text, OnClickListener rightListener) {
        setRightTextBtn(text, mDefaultRightColorId, rightListener);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setEnableLeftBtn(boolean enable) {
        mLeftBtn.setEnabled(enable);
    }

    public void setLeftBtnVisible(boolean isVisible) {
        // INVISIBLE keeps the button's space in the layout, so the title does not shift.
        mLeftBtn.setVisibility(isVisible? VISIBLE:INVISIBLE);
    }

    public void setRightAlpha(float alpha) {
        // Alpha applies to the whole right area, so it covers both the text and the image button.
        mRightBtnArea.setAlpha(alpha);
    }

    public boolean isRightBtnEnable(){
        return mRightBtn.isEnabled();
    }
    public void setRightBtnEnable(boolean enable) {
        mRightBtn.setEnabled(enable);
    }

    public void setRightButtonImage(int imageId) {
        mRightBtn.setBackgroundResource(imageId);
    }

    public void setRightClickable(Boolean isClick) {
        // The Boolean is unboxed here, so a null argument throws a NullPointerException.
        mRightBtnArea.setClickable(isClick);
    }

    public void setRightImageBtn(int imageId, OnClickListener rightListener) {
        // The right image view is not cached in a field; it is looked up again on each call.
        ImageView imageView = (ImageView) this.findViewById(R.id.right_btn_img);
        // An id of 0 hides the image but leaves the area's current listener in place.
        if (imageId != 0) {
            imageView.setImageResource(imageId);
            mRightBtnArea.setOnClickListener(rightListener);
            imageView.setVisibility(View.VISIBLE);
        } else
            imageView.setVisibility(View.GONE);
    }

    public void setRightImageBtnSize(int width, int height) {
        ImageView imageView = (ImageView) this.findViewById(R.id.right_btn_img);
        // The cast expects the image's parent to be a RelativeLayout. Width and height are in
        // pixels.
        RelativeLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    public void setRightImageBtnSize(int width, int height, int rightMargin) {
        ImageView imageView = (ImageView) this.findViewById(R.id.right_btn_img);
        RelativeLayout.LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        // setMargins also resets the left, top and bottom margins to 0.
        params.setMargins(0, 0, rightMargin, 0);
        imageView.setLayoutParams(params);
    }

    public void setCenterView(int layout) {
        // Each call inflates and appends another view to mSubView; mCenterView refers to the
        // latest one.
        mCenterView = View.inflate(mContext, layout, null);
        mSubView.addView(mCenterView);
        // Left padding is left icon + left margin + twice common_title_right_text_size, and right
        // padding is right icon + twice the right margin. Example: 120 + 30 + 2×16 = 182 px on the
        // left, and 120 + 2×30 = 180 px on the right.
        int screenWidth = getResources().getDimensionPixelSize(R.dimen.common_title_left_icon_width) +
                getResources().getDimensionPixelSize(R.dimen.common_title_left_margin_left) +
                getResources().getDimensionPixelSize(R.dimen.common_title_right_text_size) * 2;
        int screenRight = getResources().getDimensionPixelSize(R.dimen.common_title_right_icon_width)
                + getResources().getDimensionPixelSize(R.dimen.common_title_right_margin_right) * 2;
        mCenterView.setPadding(screenWidth, 0, screenRight, 0);
    }

    public void addViewInLeftArea(View view){
        mLeftBtnArea.addView(view);
    }

    /**
     * Returns null until setCenterView has been called.
     */
    public View getCenterView() {
        return mCenterView;
    }
}
