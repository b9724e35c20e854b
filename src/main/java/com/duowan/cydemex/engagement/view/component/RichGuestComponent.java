/*
 * Shows a popup dialog anchored at the bottom of the screen, with a tip text and a send button.
 * onCreate applies a fullscreen no-title style, and onCreateDialog sizes, dims and animates the
 * window and closes it when back is released. onCreateView inflates the layout, renders the tip
 * from an HTML string resource and wires the button. Tapping send closes the popup, then either
 * opens the login dialog for a logged-out user or calls QuadeLioHelper.showQuadeLio2.
 */
package com.duowan.cydemex.engagement.view.component;

import app.ui.QuadeLioHelper;
import app.login.LoginFacade;
import app.log.LogFacade;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.DensityUtil;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.yy.logannotation.LogValueClazz;
import com.cydemex.mobile.compoment.base.BasePopupComponent;

/**
 * 土豪位
 *
 */
@LogValueClazz(value = "土豪位")
public class RichGuestComponent extends BasePopupComponent implements View.OnClickListener{

    /**
     * Assigned in onCreateView and kept as a field so the touch listener can recolour it.
     */
    private TextView sendButton ;

    public static RichGuestComponent newInstance(){
        RichGuestComponent component = new RichGuestComponent();
        return component;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId() ;
        // Both branches remove the popup first, so it is gone before any login dialog or follow-up
        // screen appears.
        if(id == R.id.cydemex_open_send){
            removeFragment(); // 隐藏 土豪位

            if(!LoginFacade.INSTANCE.isLogin()){
                LoginFacade.INSTANCE.showLoginDialog(getActivity());
            }else{
                if(CydeMexGamePluginModel.getInstance() != null ){
                    CydeMexGamePluginModel.getInstance().getEngagementId() ;
                }

                QuadeLioHelper.showQuadeLio2(0L);
            }
        }else if(id == R.id.cydemex_rich_view){
            removeFragment(); // 隐藏 土豪位
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is already in place when onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogFacade.info("RichGuestComponent", "->onCreateDialog");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window or pressing back cancels the popup.
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = dialog.getWindow();
        // A dim amount of 0.2 darkens what lies behind the popup by a fifth, and FLAG_DIM_BEHIND
        // is what makes that amount apply.
        window.setDimAmount(0.2f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.CydemexDialogAnimation);

        // Uses the full screen width and a fixed height of 295 dp, converted to pixels for the
        // device density.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT , DensityUtil.dpToPx(295.0f));

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the release of back and dismissing with state loss allowed lets the
                // popup close even if the host's state has already been saved.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 松开BACK键时关闭弹窗
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogFacade.debug("RichGuestComponent", "onCreateView");
        View v = inflater.inflate(R.layout.cydemex_richguest_comp, container, false);

        TextView tip = (TextView) v.findViewById(R.id.cydemex_rich_tip) ;
        sendButton = (TextView) v.findViewById(R.id.cydemex_open_send) ;

        tip.setText(Html.fromHtml(getString(R.string.cydemex_engagement_rich_seat_tip)));

        sendButton.setOnClickListener(this);

        // Gives press feedback: on touch down the text switches to a half-transparent yellow
        // (alpha 0x7F out of 0xFF), and on release the opaque yellow returns.
        sendButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action){
                    case MotionEvent.ACTION_DOWN:{
                        sendButton.setTextColor(ColorUtils.parseColorOrDefault("#7Fffdd00"));
                        return false ;
                    }
                    case MotionEvent.ACTION_UP:{
                        sendButton.setTextColor(ColorUtils.parseColorOrDefault("#ffdd00"));
                       break;
                    }
                }

                // Returning false in every case leaves the event to the view, so the click
                // listener still fires.
                return false;
            }
        });
        return v ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
