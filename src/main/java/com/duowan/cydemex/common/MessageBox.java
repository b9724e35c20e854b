/*
 * A dialog with no title and a transparent background, built from message_box, that shows one or
 * two lines of text and one or two buttons. setText and setButtonText switch the second line, the
 * second button and the separator on or off. The static helpers build, fill and show a box in one
 * call. showMsgBox sets the window width to nine tenths of the display before showing, and every
 * close path goes through cancel.
 */
package com.duowan.cydemex.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLResHandler;

public class MessageBox extends Dialog {

    /**
     * Kept so show can check whether the owning activity is finishing.
     */
    Context context;

    TextView mText1;
    TextView mText2;

    Button mBnt1;
    Button mBnt2;

    View mSepLine1;

    public MessageBox(Context context) {
        super(context);
        this.context = context;

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // requestFeature must come before setContentView; Android throws if a feature is requested
        // after the content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE); //设置dialog去掉标题栏
        // Only the buttons close the box; taps outside it are ignored.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.message_box);

        mText1 = (TextView) findViewById(R.id.msgBoxTextTip1);
        mText2 = (TextView) findViewById(R.id.msgBoxTextTip2);

        mBnt1 = (Button) findViewById(R.id.msgBoxBnt1);
        mBnt2 = (Button) findViewById(R.id.msgBoxBnt2);
        mSepLine1 = findViewById(R.id.msgBoxSepLine1);
    }

    public static MessageBox showOkMessageBox(Context context, String text) {

        final MessageBox msgbox = new MessageBox(context);
        msgbox.setText(text);
        msgbox.setButtonText("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                msgbox.hideMsgBox();
            }
        });

        msgbox.showMsgBox();
        return msgbox;
    }

    public static MessageBox showOkCancelMessageBox(Context context, Object content, final VLResHandler handler) {

        final MessageBox msgbox = new MessageBox(context);
        // A String is shown as text and an Integer is used as a string resource id. Any other type
        // returns null and the box is never shown.
        if (content instanceof String) {
            msgbox.setText((String) content);
        } else if (content instanceof Integer) {
            msgbox.setText((int) content);
        } else {
            return null;
        }

        msgbox.setButtonText("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                msgbox.hideMsgBox();
                // The box is closed before the callback runs. handler must be non-null, or this
                // click throws.
                handler.handlerSuccess();
            }
        }, "取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the box; the handler is not called.
                msgbox.hideMsgBox();
            }
        });

        msgbox.showMsgBox();
        return msgbox;
    }

    public void showMsgBox() {
        Window dialogWindow = getWindow();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 为获取屏幕宽、高
        Point point = new Point();
        d.getSize(point);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        // Integer math truncates: a 1080 px wide display gives 1080*9/10 = 972 px, and 1079 gives
        // 971.
        p.width = point.x * 9 / 10;    // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);     // 设置生效
        show();
    }

    @Override
    public void show() {
        // Requires an Activity context, which is cast here; showing is skipped when the context is
        // null or the activity is finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void hide() {
        // Hiding also cancels, so a hidden box is closed rather than kept for a later show.
        super.hide();
        cancel();
    }

    public void setText(String s) {
        // One line hides the second line and uses a 30 dp top padding; the two-line overload uses
        // 20 dp.
        mText2.setVisibility(View.GONE);
        mText1.setPadding(mText1.getPaddingLeft(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics()),
                mText1.getPaddingRight(),
                mText1.getPaddingBottom());
        mText1.setVisibility(View.VISIBLE);
        mText1.setText(s);
    }

    public void setText(String s1, String s2) {
        mText1.setPadding(mText1.getPaddingLeft(),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics()),
                mText1.getPaddingRight(),
                mText1.getPaddingBottom());
        mText1.setVisibility(View.VISIBLE);
        mText1.setText(s1);
        mText2.setVisibility(View.VISIBLE);
        mText2.setText(s2);
    }

    public void setText(int i1, int i2) {
        setText(getContext().getResources().getString(i1), getContext().getResources().getString(i2));
    }

    public void setTextColor(int color1Res, int color2Res) {
        // The arguments go straight to TextView.setTextColor, so they are read as ARGB color
        // values, not resource ids.
        mText1.setTextColor(color1Res);
        mText2.setTextColor(color2Res);
    }

    public void setText(int i) {
        setText(getContext().getResources().getString(i));
    }

    public void setTextSize(float sizePix) {
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        mText1.setTextSize(sizePix);
    }

    public void setButtonText(String s, View.OnClickListener listener) {
        // One-button mode hides the separator and the second button.
        mSepLine1.setVisibility(View.GONE);
        mBnt2.setVisibility(View.GONE);
        mBnt1.setVisibility(View.VISIBLE);
        mBnt1.setText(s);
        mBnt1.setOnClickListener(listener);
    }

    public void setButtonText(String s1, View.OnClickListener listener1, String s2, View.OnClickListener listener2) {
        mBnt1.setVisibility(View.VISIBLE);
        mBnt1.setText(s1);
        mBnt1.setOnClickListener(listener1);
        mSepLine1.setVisibility(View.VISIBLE);
        mBnt2.setVisibility(View.VISIBLE);
        mBnt2.setText(s2);
        mBnt2.setOnClickListener(listener2);
    }

    public void setButtonText(int i1, View.OnClickListener listener1, int i2, View.OnClickListener listener2) {
        setButtonText(getContext().getResources().getString(i1), listener1, getContext().getResources().getString(i2), listener2);
    }

    public void setButtonTextColor(int color1Res, int color2Res) {
        mBnt1.setTextColor(color1Res);
        mBnt2.setTextColor(color2Res);
    }

    public void setButtonText(int i, View.OnClickListener listener) {
        setButtonText(getContext().getResources().getString(i), listener);
    }

    public void hideMsgBox() {
        cancel();
    }
}
