/*
 * A full-screen dialog fragment that plays a PK result: onViewCreated reads a parcelable list of
 * PkResultModel from the arguments under "pk_result_list" and passes it to showResult. showResult
 * fills the seat view, then plays a winner or loser SVGA chosen by the first entry's isWin. At
 * frame 50 the seats start their entrance, and when the SVGA finishes a
 * MultiVideoSvgaPlayCompleteEvent is posted, the views are torn down and the dialog dismisses
 * itself. The flags playing and personPending are shared between showResult and the SVGA callback,
 * and onDestroyView resets both. The views bound in onCreateView must exist before showResult
 * runs.
 */
package com.biz.love.pkresultview;

import events.MultiVideoSvgaPlayCompleteEvent;

import app.plugin.event.PluginEventPoster;

import app.log.LogFacade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.biz.love.pkresultview.entity.PkResultModel;
import com.biz.love.pkresultview.view.PkResultAnimationView;
import com.duowan.cydemex.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.mobile.compoment.base.BasePopupComponent;
import com.cydemex.mobile.resource.MidaTiaSvgaEnum;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.util.SvgaHelper;

import java.util.List;

import tv.athena.util.common.DisplayUtils;

public class PkResultComponent extends BasePopupComponent {
    private View resultLayout;
    private SVGAImageView svgaView;
    private FrameLayout container;
    private PkResultAnimationView animationView;
    private View hintView;
    /**
     * True until the seat entrance has been started for the current play. onStep clears it at
     * frame 50 so the seats animate once per play, and onFinished and onDestroyView set it back.
     */
    private boolean personPending = true;

    /**
     * Stops showResult from running again while a play is in progress. onFinished clears it, as
     * does onDestroyView.
     */
    private boolean playing = false;

    /**
     * Binds the views from the inflated layout and sizes the result layout to the full screen
     * width and height in pixels.
     */
    private void initViews(View view) {
        resultLayout = view.findViewById(R.id.common_layout_pk_result);
        container = view.findViewById(R.id.common_pk_svga_container);
        animationView = view.findViewById(R.id.common_pk_result_person_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(), DisplayUtils.getScreenHeight());
        resultLayout.setLayoutParams(params);
        hintView = view.findViewById(R.id.master_click_area);
    }

    /**
     * An empty list dismisses the dialog without playing anything. Otherwise every entry is logged
     * and the whole list is handed to showResult.
     */
    private void handleResultList(List<PkResultModel> data) {
        LogFacade.info("VideoPkResultComponent", "onReceiveVideoResult called");
        if (!data.isEmpty()) {
            LogFacade.info("VideoPkResultComponent", "showGameResultAnim start play !");
            for (PkResultModel pkResultModel : data) {
                LogFacade.info("VideoPkResultComponent", "onReceiveVideoResult called :" + pkResultModel.toString());
            }
            showResult(data);
        } else {
            this.dismissAllowingStateLoss();
        }
    }

    /**
     * Reads dataList.get(0) to choose the SVGA, so the list must hold at least one entry. Calls
     * made while a play is running return at once.
     */
    public void showResult(List<PkResultModel> dataList) {
        if (playing) {
            return;
        }
        playing = true;

        if (isHidden()) {
            addFragment();
        }
        animationView.setData(dataList);
        resultLayout.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        container.setBackgroundDrawable(null);

        // svgaView is null on the first play and again after onFinished drops it, so each play
        // gets a new SVGAImageView that fills the container.
        if (svgaView == null) {
            svgaView = new SVGAImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(svgaView, params);
        }

        SvgaResourceManager manager = LoveModelManager.getModel2(SvgaResourceManager.class);

        if (manager == null) {
            LogFacade.errorMessage("VideoPkResultComponent", "innerShowGameResultAnim manager is null");
            return;
        }

        // For example, if the first entry has isWin() true, the Winner SVGA URL is used, whatever
        // the other entries hold.
        String svgaUrl = manager.getMidaTiaSvga(dataList.get(0).isWin() ? MidaTiaSvgaEnum.Winner : MidaTiaSvgaEnum.Loser);

        if (svgaUrl == null) {
            LogFacade.errorMessage("VideoPkResultComponent", "innerShowGameResultAnim url is null");
            return;
        }

        SvgaHelper.playSvga(svgaView, svgaUrl, 1, new SvgaHelper.SvgaCallbackAdapter() {

            @Override
            public void onFinished() {
                super.onFinished();
                LogFacade.info("VideoPkResultComponent", "onFinished -> post MultiVideoSvgaPlayCompleteEvent");
                PluginEventPoster.INSTANCE.postEvent(new MultiVideoSvgaPlayCompleteEvent());
                personPending = true;
                playing = false;
                resultLayout.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
                //释放svga资源
                container.removeAllViews();
                svgaView = null;
                //隐藏svga结算view
                try {
                    dismissAllowingStateLoss();
                } catch (Throwable e) {
                    LogFacade.errorWithThrowable("VideoPkResultComponent", "svga finish can't dismiss", e);
                }
            }

            @Override
            public void onStep(int frame, double percent) {
                super.onStep(frame, percent);
                if (frame >= 50 && personPending) {
                    personPending = false;
                    animationView.setVisibility(View.VISIBLE);
                    int size = dataList != null ? dataList.size() : -1;
                    animationView.playAnimations(size);
                }

                //前10帧隐藏点击区域
                if (frame < 10 && hintView.getVisibility() == View.VISIBLE) {
                    hintView.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogFacade.info("VideoPkResultComponent", "->onCreateDialog");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = dialog.getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.CydemexDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the BACK key-up is consumed, and it dismisses with state loss allowed
                // instead of the dialog's own cancel. Key-downs and all other keys return false
                // and get default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                }
                return false;
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cydemex_common_fragment_pk_result, container);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (svgaView != null) {
            svgaView.setCallback(null);
            svgaView = null;
        }
        playing = false;
        personPending = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            handleResultList(getArguments().getParcelableArrayList("pk_result_list"));
        }
    }
}
