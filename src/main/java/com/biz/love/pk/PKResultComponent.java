/*
 * Shows a full-screen dialog that plays the PK winner SVGA animation and reveals the result list
 * partway through. newInstance packs the results into the arguments. onViewCreated reads them back
 * once initViews has built the views and passes them to showGameResultAnim. The SVGA callback
 * reveals the result view at frame 50. On finish it resets the flags, clears the views, may
 * schedule a punishment toast and dismisses the dialog. showLowFrequency throttles showing through
 * a static timestamp shared by every instance.
 */
package com.biz.love.pk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.appinfo.AppInfo;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.resource.MidaTiaSvgaEnum;
import com.cydemex.mobile.util.SvgaHelper;

import java.util.ArrayList;
import java.util.List;

import app.log.LogFacade;

import com.duowan.cydemex.protocol.nano.Yyfriend.TurntableResult;

import app.stats.StatsHelper;

import tv.athena.util.JsonUtil;
import tv.athena.util.common.ScreenUtils;

import app.ui.ToastHelper;

public class PKResultComponent extends DialogFragment {

    private PKResultView resultView;
    private View resultLayout;
    private FrameLayout svgaContainer;
    private SVGAImageView svgaImageView;
    private View tipView;

    /**
     * Created in initViews and set to null in onDestroyView, after which showGameResultAnim plays
     * nothing.
     */
    private SvgaHelper.SvgaCallbackAdapter svgaCallback;

    /**
     * One-shot flag that lets onStep reveal the result view only once per playback, and onFinished
     * sets it back to true.
     */
    private boolean needShowResult = true;
    /**
     * Set while an animation runs so that a second showGameResultAnim call returns early; it is
     * cleared on finish and on each early exit.
     */
    private boolean resultShowing = false;

    /**
     * Static, so the five-second throttle spans all instances. It starts at 0, so the first call
     * passes once the device has been up more than five seconds.
     */
    private static long lastShowTime = 0;

    private void initViews(View view) {
        resultLayout = view.findViewById(R.id.layout_pk_result);
        svgaContainer = view.findViewById(R.id.pk_svga_container);
        resultView = view.findViewById(R.id.pk_result_win_person_view);
        // Sizes the result layout to the full screen in pixels, measured when the views are built.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        resultLayout.setLayoutParams(layoutParams);
        tipView = view.findViewById(R.id.tv_pk_result_tip);
        svgaCallback = new SvgaHelper.SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                // The punishment toast is scheduled first. The flags are then reset so a later
                // call can play again, and the SVGA view is removed and nulled so the next play
                // builds a fresh one. Only after that is the dialog dismissed.
                super.onFinished();
                showPunishResultDelayed();
                needShowResult = true;
                resultShowing = false;
                resultLayout.setVisibility(View.GONE);
                svgaContainer.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                svgaContainer.removeAllViews();
                svgaImageView = null;
                dismissSelf();
            }

            @Override
            public void onStep(int frame, double i) {
                super.onStep(frame, i);
                // A step at frame 50 or later shows the result once; a later frame such as 60
                // finds the flag false and does nothing.
                if (frame >= 50 && needShowResult) {
                    needShowResult = false;
                    resultView.setVisibility(View.VISIBLE);
                    resultView.playEntrance();
                }
                // The tip is hidden during frames 0 to 9 if it is still showing.
                if (frame < 10 && tipView.getVisibility() == View.VISIBLE) {
                    tipView.setVisibility(View.GONE);
                }
            }
        };
    }

    public static PKResultComponent newInstance(List<PKResultData> datas) {
        PKResultComponent fragment = new PKResultComponent();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because the Bundle method needs one, so datas must
        // not be null.
        bundle.putParcelableArrayList("pk_result_list", new ArrayList<PKResultData>(datas));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty list plays and reports nothing. Elements that are not PKResultData are
     * logged and skipped, and the stats event is reported after the animation has been started.
     */
    private void handlePkResults(List arg) {
        if (arg == null || arg.isEmpty()) {
            return;
        }
        List<PKResultData> list = new ArrayList<>();
        for (Object obj : arg) {
            LogFacade.info("PKResultComponent", "onPKResult called " + obj.toString());
            if (obj instanceof PKResultData) {
                list.add((PKResultData) obj);
            }
        }
        showGameResultAnim(list);
        StatsHelper.reportEvent("52701", "0072");
    }

    /**
     * Being static, the pending task holds no reference to the fragment and still runs after the
     * fragment is dismissed. It reads the last turntable result only when it runs, and a null
     * result is just logged.
     */
    private static final class ShowPunishTask implements Runnable {

        @Override
        public void run() {
            LoveModelManager.getOptionalModel(LoveMidaTiaModel.class).notNull(new CompatOptional.Function<LoveMidaTiaModel>() {
                @Override
                public void apply(LoveMidaTiaModel model) {
                    TurntableResult result = model.getLastTurntableResult();

                    if(null != result) {

                        LogFacade.infoFormat("PKResultComponent", "showPunishResult:%s", JsonUtil.toJson(result));

                        ToastHelper.showToastFor(PKModelHelper.getPunishmentText(result.getResult()), Toast.LENGTH_SHORT);
                    } else {

                        LogFacade.info("PKResultComponent", "showPunishResult:null");
                    }
                }
            });
        }
    }

    /**
     * The switch is read when the animation finishes. When it is on, a toast shows at once and the
     * task runs 10 * 1000 = 10000 ms later. When it is off, only an error is logged.
     */
    private void showPunishResultDelayed() {

        boolean isPkPunishOpen = AppInfo.INSTANCE.isPkPunishOpen();

        if (isPkPunishOpen) {

            String tips = "loser请做好准备，10秒后公布惩罚结果";
            ToastHelper.showToastFor(tips, Toast.LENGTH_SHORT);

            YYTaskExecutor.executeDelayed(new ShowPunishTask(), 10 * 1000);
        } else {

            LogFacade.errorMessage("PKResultComponent", "showPunishResult cancel, PkPunish close !!!");
        }
    }

    /**
     * dismissAllowingStateLoss lets dismissal go through even after the host state has been saved.
     */
    public void dismissSelf() {
        dismissAllowingStateLoss();
    }

    public void showGameResultAnim(List<PKResultData> result) {
        if (resultShowing) {
            return;
        }
        resultShowing = true;
        resultView.setData(result);
        SvgaResourceManager manager = LoveModelManager.getModel(SvgaResourceManager.class);
        // Each early exit clears resultShowing and dismisses, so a later call is not blocked.
        if (manager == null) {
            LogFacade.errorMessage("PKResultComponent", "showGameResultAnim manager is null");
            resultShowing = false;
            dismissSelf();
            return;
        }
        String url = manager.getMidaTiaSvga(MidaTiaSvgaEnum.Winner);
        if (url == null) {
            LogFacade.errorMessage("PKResultComponent", "showGameResultAnim svgaUrl is null");
            resultShowing = false;
            dismissSelf();
            return;
        }
        if (isHidden()) {
            showSelf();
        }
        resultLayout.setVisibility(View.VISIBLE);
        svgaContainer.setVisibility(View.VISIBLE);
        svgaContainer.setBackgroundDrawable(null);
        // The SVGA view is reused while it exists and built again after onFinished has nulled it.
        if (svgaImageView == null) {
            svgaImageView = new SVGAImageView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            svgaContainer.addView(svgaImageView, layoutParams);
        }
        if (svgaCallback != null) {
            SvgaHelper.playSvga(svgaImageView, url, 1, svgaCallback);
        }
    }

    public void showLowFrequency(FragmentManager fm, final Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // With lastShowTime at 10000, a call at 13000 gives a delta of 3000 and is rejected, while
        // a call at 15000 gives 5000 and passes.
        long delta = now - lastShowTime;
        if (delta < 1000 * 5) {
            LogFacade.warnFormat("PKResultComponent", "can not show in %d ms", 1000 * 5L);
            return;
        }
        // Showing is also skipped when the fragment manager or the activity is destroyed or the
        // activity is null, and none of these cases updates lastShowTime.
        if (fm.isDestroyed() || activity == null || activity.isDestroyed()) {
            LogFacade.warn("PKResultComponent", "Activity has been destroyed or fragment is not added.");
            return;
        }
        LogFacade.info("PKResultComponent", "showLowFrequency");
        show(fm, "PKResultComponent");

        // The timestamp is taken only after show has been called, so rejected calls do not restart
        // the window.
        lastShowTime = SystemClock.elapsedRealtime();
    }

    public void showSelf() {
        LogFacade.warn("PKResultComponent", "showSelf...");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so the full-screen theme is in place when the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LogFacade.info("PKResultComponent", "->onCreateDialog");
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
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled on key release: the dialog dismisses allowing state loss and
                // consumes the event, while every other key returns false and falls through.
                if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cydemex_fragment_pk_result, container);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player callback is detached and the adapter dropped so that later animation frames
        // cannot reach the destroyed views.
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
        }
        svgaCallback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, after onCreateView has run initViews, because the results are
        // drawn into those views.
        if (getArguments() != null) {
            List arg = getArguments().getParcelableArrayList("pk_result_list");
            handlePkResults(arg);
        }
    }
}
