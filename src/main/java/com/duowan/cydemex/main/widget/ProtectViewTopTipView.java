/*
 * A RelativeLayout that inflates a tip bar into itself. updateTipShow sets the tip text, and the
 * exit button posts an ExitProtect_ViewClick_Event on the default RxBus for whatever subscribes.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.protect.event.ExitProtect_ViewClick_Event;
import com.yy.mobile.RxBus;

public class ProtectViewTopTipView extends RelativeLayout {
    TextView txtTipView;
    Button btnExitView;

    /**
     * All constructors chain to the three-argument one, so init runs exactly once.
     */
    public ProtectViewTopTipView(Context context) {
        this(context, null,0);
    }

    public ProtectViewTopTipView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public ProtectViewTopTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the parent attaches the inflated layout's children to this view, which
        // lets the findViewById calls below find them.
        inflate(context, R.layout.main_protect_top_tip_view,this);
        txtTipView = (TextView) findViewById(R.id.txt_tip);
        btnExitView = (Button) findViewById(R.id.btn_exit);

        btnExitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                RxBus.getDefault().post(new ExitProtect_ViewClick_Event());
            }
        });
    }

    public void updateTipShow(String tipMsg) {
        txtTipView.setText(tipMsg);
    }


}
