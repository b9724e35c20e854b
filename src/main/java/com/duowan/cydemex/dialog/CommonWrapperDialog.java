/*
 * Wraps a platform Dialog around a caller-supplied layout and fills it from parallel resource-id
 * arrays. Callers fill a Builder. Its build() constructs the dialog, which inflates the layout and
 * sets the window flags at once. It then copies each field through the chaining setters and runs
 * the private build(), which pushes texts, hints, click handling and cancel behaviour into the
 * inflated views. show() checks that the hosting Activity is still usable before displaying.
 * Clicks on bound views go to one OnViewListener with the clicked view's id.
 */
package com.duowan.cydemex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.R;

/**
 * 对话框封装的类，对dialog的style做封装，统一设计
 */
public class CommonWrapperDialog extends Dialog {
    private static final String TAG = "CommonWrapperDialog";
    /**
     * Defaults to false, so unless the caller opts in, neither a back press nor a touch outside
     * closes the dialog; build() feeds this one value to both settings.
     */
    private boolean mCanCancelable = false;
    private int[] editTextViewids;
    private int[] hintStringIds;
    private Context mContext;
    private OnViewListener mOnViewListener;
    /**
     * Parallel to viewIds: stringIds[i] is the text resource for the view whose id is viewIds[i].
     */
    private int[] stringIds;
    private int[] viewIds;
    private int viewLayoutId;

    public CommonWrapperDialog(Context context, int viewLayoutId) {
        super(context);
        mContext = context;
        this.viewLayoutId = viewLayoutId;
        init();
    }

    /**
     * Runs from the constructor, so the layout is inflated before any setter value exists.
     * requestFeature comes before setContentView because the window rejects feature requests once
     * content is set.
     */
    private void init() {
        Window window = getWindow();
        if (null != window) {
            // Clearing these flags lets the window take focus and reach the input method, so the
            // soft keyboard can appear for EditText fields; the soft-input mode asks for it on
            // show and resizes the layout around it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        final Window dialogWindow = window;
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getContext()).inflate(viewLayoutId, null);
        setContentView(contentView);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Only reached through Builder.build(), after all setters have run. Values changed later with
     * the dialog's own setters are stored but never pushed into the views.
     */
    private CommonWrapperDialog build() {
        // The arrays are paired by index, so both must be non-null and equally long. A mismatch,
        // such as 3 view ids but 2 strings, skips the whole block and binds nothing.
        if (viewIds != null && stringIds != null && viewIds.length == stringIds.length) {
            int length = viewIds.length;
            int i;
            View btn;

            for (i = 0; i < length; i++) {
                btn = findViewById(viewIds[i]);
                // Button is a TextView subclass, so the cast holds for both; missing ids and other
                // view types are passed over.
                if (btn instanceof TextView || btn instanceof Button) {
                    ((TextView) btn).setText(stringIds[i]);
                    // Disabled views keep their text but get no click listener, so they never
                    // report clicks.
                    if (btn.isEnabled()) {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The listener is read when the click happens, so whichever
                                // listener is set at that moment receives the id.
                                if (mOnViewListener != null) {
                                    mOnViewListener.onViewClick(CommonWrapperDialog.this, view.getId());
                                }
                            }
                        });
                    }
                }
            }

        }
        // Same index pairing as above: hintStringIds[i] becomes the hint of editTextViewids[i],
        // and views that are not EditText are ignored.
        if (editTextViewids != null && hintStringIds != null && editTextViewids.length == hintStringIds.length) {
            int length = editTextViewids.length;
            for (int i = 0; i < length; i++) {
                View e = findViewById(editTextViewids[i]);
                if (e instanceof EditText) {
                    ((EditText) e).setHint(hintStringIds[i]);
                }
            }
        }
        setCancelable(mCanCancelable);
        setCanceledOnTouchOutside(mCanCancelable);
        return this;
    }

    @Override
    public void show() {
        // Returns silently instead of showing when the hosting Activity is finishing or destroyed.
        if (false == checkActivityValid()) {
            return;
        }
        // An already visible dialog is dismissed first, so the call re-shows it.
        if (isShowing()) {
            dismiss();
        }
        super.show();
    }

    /**
     * 在activity将要被销毁的时候，不要再弹dialog
     * 
     * @return false 不能被显示
     */
    public boolean checkActivityValid() {
        if (null == mContext) {
            return false;
        }
        if (null == getWindow()) {
            return false;
        }
        // A context that is not an Activity passes both Activity checks and is judged only by the
        // null checks.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return false;
        }
        // Activity.isDestroyed() exists only from API 17; older devices rely on the isFinishing
        // check.
        if (Build.VERSION.SDK_INT >= 17) {
            if ((mContext instanceof Activity) && ((Activity) mContext).isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否可取消，以及点击对话框以外的区域后是否关闭对话框
     */
    public CommonWrapperDialog setCanCancelable(boolean mCanCancelable) {
        this.mCanCancelable = mCanCancelable;
        return this;
    }

    /**
     * @param editTextViewids edittext的id列表
     */
    public CommonWrapperDialog setEditTextViewids(int[] editTextViewids) {
        this.editTextViewids = editTextViewids;
        return this;
    }

    /**
     * @param hintStringIds edittext的hint提示
     */
    public CommonWrapperDialog setHintStringIds(int[] hintStringIds) {
        this.hintStringIds = hintStringIds;
        return this;
    }

    /**
     * @param onViewListener 点击监听器
     */
    public CommonWrapperDialog setOnViewListener(OnViewListener onViewListener) {
        mOnViewListener = onViewListener;
        return this;
    }

    /**
     * @param stringIds 控件对应的text提示
     */
    public CommonWrapperDialog setStringIds(int[] stringIds) {
        this.stringIds = stringIds;
        return this;
    }

    /**
     * @param viewIds 控件id列表
     */
    public CommonWrapperDialog setViewIds(int[] viewIds) {
        this.viewIds = viewIds;
        return this;
    }

    public static class Builder {
        private boolean mCanCancelable = false;
        private int[] editTextViewids;
        private int[] hintStringIds;
        private Context mContext;
        private OnViewListener mOnViewListener;
        private int[] stringIds;
        private int[] viewIds;
        private int viewLayoutId;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * viewLayoutId must be set through setViewLayoutId first, because the constructor inflates
         * it immediately. This chain is the only path that binds the views.
         */
        public CommonWrapperDialog build() {
            return new CommonWrapperDialog(mContext, viewLayoutId).setViewIds(viewIds).setStringIds(stringIds)
                    .setEditTextViewids(editTextViewids).setHintStringIds(hintStringIds).setCanCancelable(mCanCancelable)
                    .setOnViewListener(mOnViewListener).build();
        }

        /**
         * 是否可取消，以及点击对话框以外的区域后是否关闭对话框
         */
        public Builder setCanCancelable(boolean mCanCancelable) {
            this.mCanCancelable = mCanCancelable;
            return this;
        }

        /**
         * @param editTextViewids edittext的id列表
         */
        public Builder setEditTextViewids(int[] editTextViewids) {
            this.editTextViewids = editTextViewids;
            return this;
        }

        /**
         * @param hintStringIds edittext的hint提示
         */
        public Builder setHintStringIds(int[] hintStringIds) {
            this.hintStringIds = hintStringIds;
            return this;
        }

        /**
         * @param onViewListener 点击监听器
         */
        public Builder setOnViewListener(OnViewListener onViewListener) {
            mOnViewListener = onViewListener;
            return this;
        }

        /**
         * @param stringIds 控件对应的text提示
         */
        public Builder setStringIds(int[] stringIds) {
            this.stringIds = stringIds;
            return this;
        }

        /**
         * @param viewIds 控件id列表
         */
        public Builder setViewIds(int[] viewIds) {
            this.viewIds = viewIds;
            return this;
        }

        public Builder setViewLayoutId(int viewLayoutId) {
            this.viewLayoutId = viewLayoutId;
            return this;
        }
    }

    /**
     * Gets the dialog and the clicked view's id, so one listener can tell apart the views listed
     * in viewIds.
     */
    public interface OnViewListener {
        public void onViewClick(CommonWrapperDialog dialog, int viewId);
    }
}
