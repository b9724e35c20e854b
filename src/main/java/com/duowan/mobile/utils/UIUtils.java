/*
 * Stateless static helpers for Android UI code: a touch hit test, two readings of the default
 * display size, cursor placement, a password rule check that returns a numeric code, a
 * null-tolerant dialog dismiss, and packing two ints into a long.
 */
package com.duowan.mobile.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class UIUtils {

    /**
     * Compares the event's raw screen coordinates with the view's on-screen rectangle, with both
     * edges inclusive: a view at (100, 200) sized 50x40 accepts x from 100 to 150 and y from 200
     * to 240.
     */
    public static boolean isEventInBound(MotionEvent event, View mView) {
        boolean isInX, isInY;

        float currentX = event.getRawX();
        float currentY = event.getRawY();

        int[] viewLocation = {0, 0};
        mView.getLocationOnScreen(viewLocation);
        int widthOfView = mView.getWidth();
        int heightOfView = mView.getHeight();

        if (currentX >= viewLocation[0] && currentX <= (viewLocation[0] + widthOfView)) {
            isInX = true;
        } else {
            isInX = false;
        }

        if (currentY >= viewLocation[1] && currentY <= (viewLocation[1] + heightOfView)) {
            isInY = true;
        } else {
            isInY = false;
        }

        return isInX && isInY;
    }

    /**
     * Uses the deprecated Display getters, while screenPixels reads the same default display
     * through DisplayMetrics.
     */
    @SuppressWarnings("deprecation")
    public static Point screenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Point size = new Point(width, height);
        return size;
    }

    public static Point screenPixels(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        Point size = new Point(w_screen, h_screen);
        return size;
    }

    /**
     * A null view or null text is ignored; otherwise the cursor goes after the last character, for
     * example at 5 for "hello".
     */
    public static void setCursorToTail(EditText view) {
        if (view == null) {
            return;
        }
        Editable eText = view.getEditableText();
        if (eText == null) {
            return;
        }
        view.setSelection(eText.length());
    }


    /**
     * 检查密码强度
     * @return 0:通过检测（空密码也返回 0）
     */
    public static int checkPass(String pass, String name) {
        /**
         1 长度不足6位
         2 长度不能超过20
         3 密码不能包含空格
         4 密码不能包含宽字节
         5 密码不能全部为数字
         6 不能包含人名
         7 密码不能全是同样的字符
         8 密码不能全是有次序的字符
         0 通过检测
         */
        final int OK = 0;
        final int E_EMPTY = 0;
        final int E_TOO_LONG = 2;
        final int E_SPACE = 3;
        final int E_NOT_SBS = 4;
        final int E_NUM = 5;
        final int E_SAME_AS_NAME = 6;
        final int E_SAME = 7;
        final int E_SERIAL = 8;

        int resultCode = OK;
        int passLen = pass.length();
        char ch = 0;
        // Each flag starts at 1 and the loop clears it: cCh stays set only if every char is a
        // digit, sCh only if all chars are equal, and oCh only for a lowercase run that rises by
        // one.
        int cCh = 1;
        int sCh = 1;
        int oCh = 1;

        if (passLen == 0) {
            return E_EMPTY;
        }

        if (passLen > 20) {
            return E_TOO_LONG;
        }

        //密码不能包含人名
        if (name != null && name.length() > 0 && pass.indexOf(name) >= 0) {
            // This is a case-sensitive substring match that runs before the character checks: name
            // "tom" in "tom123" gives 6.
            return E_SAME_AS_NAME;
        }

        int i = 0;
        int j = 0;
        // Spaces and chars above 0xFF return at once, ahead of the length check, so "a b" gives 3,
        // not 1.
        for (; i < passLen; ++i) {
            ch = pass.charAt(i);
            if (ch == ' ') {
                return E_SPACE;
            }
            if (ch > 0xFF) {
                return E_NOT_SBS;
            }

            if (ch > '9' || ch < '0') {
                cCh = 0;
            }
            if (i > 0) {
                j = pass.charAt(i - 1);
                if (sCh != 0 && ch != j) {
                    sCh = 0;
                }
                if (oCh != 0) {
                    // Uppercase or descending runs such as "ABCDEF" or "fedcba" clear oCh.
                    if (ch < 'a' || ch > 'z' || ch - j != 1) {
                        oCh = 0;
                    }
                }
            } else if (ch < 'a' || ch > 'z') {
                oCh = 0;
            }
        }

        // The codes are applied in priority order after the loop: "12345" gives 1, "123456" gives
        // 5, "aaaaaa" 7, "abcdef" 8 and "abc123" 0.
        if (passLen < 6) {
            resultCode = 1;
        } else if (cCh != 0) {
            //密码不能全部为数字
            resultCode = E_NUM;
        } else if (sCh != 0) {
            //密码不能全是同样的字符
            resultCode = E_SAME;
        } else if (oCh != 0) {
            //密码不能全是有次序的字符
            resultCode = E_SERIAL;
        }
        return resultCode;
    }


    /**
     * Any exception from dismiss is caught and dropped.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * param1 fills the high 32 bits and param2 is added, so makeLong(1, 2) is 4294967296 + 2 =
     * 4294967298.
     */
    public static long makeLong(int param1, int param2) {
        return ((long) param1 << 32) + param2;
    }

}
