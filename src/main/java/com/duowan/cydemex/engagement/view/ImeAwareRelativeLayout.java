/*
 * Detects the soft keyboard appearing and disappearing from height changes during measurement, and
 * tells registered listeners once per transition. `onMeasure` compares the newly offered height
 * with the last laid-out height minus the status bar. `isImeShown` makes repeated measures fire
 * nothing. `heightBeforeShown` keeps the pre-keyboard height so that hiding is only reported once
 * the height fully recovers. Listeners are dropped on detach.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

public class ImeAwareRelativeLayout extends RelativeLayout {
    private int heightBeforeShown = 0;
    public boolean isImeShown = false;
    private List<ImeListener> mListenerList = new ArrayList<>();

    public ImeAwareRelativeLayout(Context context) {
        super(context);
    }

    public ImeAwareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeAwareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void removeListener(ImeListener imeListener) {
        if (!FP.empty(mListenerList)) {
            mListenerList.remove(imeListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only heights measured at an unchanged width are read, so a width change is not taken for
        // the keyboard. Example: laid out at 1800 with a 60 status bar gives 1740. An offered 1000
        // means shown and stores 1740. A later 1500 is ignored, and 1740 or more means hidden.
        if(MeasureSpec.getSize(widthMeasureSpec)==getWidth()){
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int realHeight = getHeight() - DimensionUtil.getStatusBarHeight();
            if (realHeight > height) {//键盘显示了
                if (!isImeShown) {
                    heightBeforeShown = realHeight;
                }
                onImeShown();
            }else if(realHeight < height){
                if(realHeight!=0){
                    if(height>=heightBeforeShown){//高度恢复到键盘弹出前的高度才算键盘隐藏
                        onImeHidden();
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void onImeHidden() {
        if(isImeShown){
            isImeShown = false;
            for (ImeListener i : mListenerList) {
                if (null != i) {
                    i.onImeHidden();
                }
            }
        }
    }

    private void onImeShown() {
        if(!isImeShown){
            isImeShown = true;
            for (ImeListener i : mListenerList) {
                if (null != i) {
                    i.onImeShown();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners must be added again if the view is reattached.
        mListenerList.clear();
    }

    public void addImeListener(ImeListener listener) {
        mListenerList.add(listener);
    }

    public interface ImeListener {
        void onImeShown();

        void onImeHidden();
    }
}
