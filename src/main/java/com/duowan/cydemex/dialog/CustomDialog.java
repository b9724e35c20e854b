/*
 * Base for dialogs whose subclass supplies the whole view in onCreateView. The constructor
 * installs a default Builder, so setWidth and setCancelableOnTouchOutside can write into it
 * straight away.
 */
package com.duowan.cydemex.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义view视图的dialog
 */
public abstract class CustomDialog extends BaseDialog {

    public CustomDialog() {
        super();
        builder = new Builder();
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void setCancelableOnTouchOutside(boolean cancel) {
        builder.setCanceledOnTouchOutside(cancel);
    }

    public void setWidth(int width) {
        builder.width = width;
    }
}
