/*
 * Describes one dialog button: its label, click callback and style type. The constructor maps the
 * type to the layout resource used to inflate the button. The nested listener takes no arguments,
 * so callers capture any context they need.
 */
package com.duowan.cydemex.dialog;

import com.duowan.cydemex.R;

public class ButtonItem {
    public static final int BUTTON_TYPE_NORMAL = 0;
    public static final int BUTTON_TYPE_CANCEL = 1;
    public static final int BUTTON_TYPE_WARN = 2;
    public static final int BUTTON_TYPE_LIGHT = 3;

    public String mText;
    public ButtonItem.OnClickListener mClickListener;
    public int mButtonType = BUTTON_TYPE_NORMAL;
    public int resourceID;

    public ButtonItem(String text, ButtonItem.OnClickListener clickListener) {
        this(text, BUTTON_TYPE_NORMAL, clickListener);
    }

    public ButtonItem(String text, int buttonType, ButtonItem.OnClickListener clickListener) {
        mText = text;
        mClickListener = clickListener;
        mButtonType = buttonType;
        // Warn and light types share the warn layout. Normal, cancel and any unlisted value fall
        // to the default button layout.
        switch (mButtonType) {
            case BUTTON_TYPE_WARN:
                resourceID = R.layout.layout_common_popup_dialog_warn_button;
                break;
            case BUTTON_TYPE_LIGHT:
                resourceID = R.layout.layout_common_popup_dialog_warn_button;
                break;
            default:
                resourceID = R.layout.layout_common_popup_dialog_button;
                break;
        }
    }

    /**
     * Only the label changes; resourceID stays as chosen in the constructor.
     */
    public void setText(String text) {
        this.mText = text;
    }


    public interface OnClickListener {
        void onClick();
    }
}
