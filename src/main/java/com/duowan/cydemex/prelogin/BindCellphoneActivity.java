/*
 * Screen that offers to bind a cellphone. Pressing the bind button asks the device account model
 * for a bind URL and opens the bind web screen with that URL and a title under the "url" and
 * "title" extras. It then closes itself, and the bind web screen's back action starts this screen
 * again. The title bar's back button and the hardware back key just close it.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

public class BindCellphoneActivity extends MakeFriendsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_bind_cellphone_activity);

        Button bindBtn = (Button) findViewById(R.id.btn_bind);
        bindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String bindUrl = getModel(DeviceAccountModel.class).bindMobileToDeviceAccount();

                Intent intent = new Intent(BindCellphoneActivity.this, BindWebActivity.class);
                intent.putExtra("url", bindUrl);
                intent.putExtra("title", getResources().getString(R.string.bind_mobile));
                startActivity(intent);

                // Closing here means this screen is not left under the web screen, which recreates
                // it when it needs it.
                finish();
            }
        });

        MFTitle titleLayout = (MFTitle) findViewById(R.id.mf_title);
        titleLayout.setTitle(getResources().getString(R.string.prelogin_bind_cellphone), R.color.white);
        titleLayout.setLeftBtn(R.drawable.topic_back_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only the back key is acted on. Every key, including back, is returned as false
            // without being passed to the superclass.
            finish();
        }
        return false;
    }

    /**
     * Static entry point that starts this screen from the given context.
     */
    public static void navigateForm(Context context) {
        Intent intent = new Intent(context, BindCellphoneActivity.class);
        context.startActivity(intent);
    }
}
