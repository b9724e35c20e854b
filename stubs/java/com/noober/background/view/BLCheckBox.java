// Stand-in for the BackgroundLibrary's BLCheckBox (not served by the registry): a plain CheckBox.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BLCheckBox extends CheckBox {
    public BLCheckBox(Context context) {
        super(context);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
