/*
 * Shows a hat guide tip that inflates its own layout, starts hidden and hides itself again some
 * time after show() unless cancelHide runs first. show() records a plugin data code, makes the
 * view visible and posts one shared HideTask on the main thread, so repeated calls restart the
 * delay instead of stacking hides. setTip fills the two text views for one of two audiences.
 * HideTask's runOnTarget sets the view back to GONE.
 */
package com.duowan.cydemex.engagement.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.WeakRunnable;

/**
 * des: 帽子引导提示条
 */
public class HatGuideTipView extends LinearLayout {

    /**
     * One instance for the view's lifetime, so cancelHide removes exactly the runnable that show
     * posted.
     */
    private Runnable hideTask = new HideTask(this);

    private TextView sexView;
    private TextView sexTipView;

    public HatGuideTipView(Context context) {
        this(context, null);
    }

    public HatGuideTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HatGuideTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this view, which is why the findViewById calls below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cydemex_hat_guide, this, true);

        sexView = findViewById(R.id.cydemex_sex);
        sexTipView = findViewById(R.id.cydemex_sex_tip);

        setVisibility(GONE);
    }

    public void cancelHide() {
        YYTaskExecutor.removeRunnableFromMainThread(hideTask);
    }

    public void show() {
        CydeMexGamePluginModel.getInstance().setPluginData("0039");
        setVisibility(VISIBLE);
        // Hides the tip 5000 ms after showing unless cancelHide runs first. Each call removes an
        // earlier pending hide before posting again.
        cancelHide();
        YYTaskExecutor.postToMainThread(hideTask, 5000L);
    }

    public void setTip(int sex) {
        sexTipView.setTextColor(Color.WHITE);
        // 0 picks the goddess label in pink. Any other value, negative ones included, picks the
        // god label in blue.
        if (sex == 0) {
            sexView.setText("本场女神");
            sexView.setTextColor(ColorUtils.parseColorOrDefault("#fa335d"));
            sexTipView.setText("送礼物帮Ta夺女神帽子");
        } else {
            sexView.setText("本场男神");
            sexView.setTextColor(ColorUtils.parseColorOrDefault("#3383fa"));
            sexTipView.setText("送礼物帮Ta夺男神帽子");
        }
    }

    public static class HideTask extends WeakRunnable {
        public HideTask(HatGuideTipView target) {
            super(target);
        }

        @Override
        public void runOnTarget(Object target) {
            hideView((HatGuideTipView) target);
        }

        public void hideView(HatGuideTipView target) {
            target.setVisibility(GONE);
        }
    }


}
