// Stand-in for the platform's text helper (com.yy.peiwan.util): gives a title its bold face.
package com.yy.peiwan.util;

import android.widget.TextView;

public class TextViewUtil {

    public static void setup(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
        }
    }
}
