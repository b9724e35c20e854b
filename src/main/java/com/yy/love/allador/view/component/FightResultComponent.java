/*
 * Shows a full-screen dialog fragment that plays a win or lose SVGA animation and, partway through
 * it, a result panel filled with the fight result list. newInstance puts the list into the
 * fragment arguments. onCreateView inflates the layout and marks the views ready, then
 * onViewCreated reads the list back and calls handleFightResult, which leads to showResult and
 * then showResultAnim. Two flags coordinate the sequence: resultShowing blocks a second showResult
 * while an animation runs, and canShowResult lets the panel appear only once per playback. When
 * playback finishes, the views are hidden, both flags reset, a PunishmentStartEvent is posted and
 * the fragment removes itself.
 */
package com.yy.love.allador.view.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.LogFacade;
import punishment.PunishmentStartEvent;
import app.plugin.event.PluginEventPoster;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.love.allador.view.widget.FightResultView;
import com.cydemex.mobile.compoment.base.BasePopupComponent;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.resource.MidaTiaSvgaEnum;
import com.cydemex.mobile.util.DefaultSvgaCallback;
import com.cydemex.mobile.util.SvgaHelper;

import java.util.ArrayList;
import java.util.List;

import tv.athena.util.common.ScreenUtils;

@LogValueClazz("乱斗结果")
public class FightResultComponent extends BasePopupComponent  {
    private SVGAImageView svgaImageView;
    private FrameLayout svgaContainer;

    private View hintView;
    private FightResultView resultView;
    private View resultLayout;

    /**
     * Cleared in onStep when the panel first appears and set back in onFinished; onStep runs for
     * every frame, so without it the panel would be refilled on each frame past the threshold.
     */
    private boolean canShowResult = true;
    private boolean resultShowing = false;

    View rootView;

    private boolean viewReady = false;

    /**
     * resultLayout is given RelativeLayout params sized to the screen width and height that
     * ScreenUtils reports.
     */
    private void initViews(View contentView) {
        resultLayout = contentView.findViewById(R.id.layout_pk_result);
        svgaContainer = contentView.findViewById(R.id.pk_svga_container);
        resultView = contentView.findViewById(R.id.pk_result_person_view);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight());
        resultLayout.setLayoutParams(layoutParams);

        hintView = contentView.findViewById(R.id.layout_hint);
    }


    /**
     * The whole outcome is decided by the first list entry: Winner if its isWin() is true,
     * otherwise Loser. The list must be non-empty or get(0) throws; handleFightResult checks this,
     * but public showResult does not. A missing SvgaResourceManager or a null asset URL is logged,
     * and the method returns.
     */
    private void showResultAnim(final List<FightResultData> fightResultData) {
        SvgaResourceManager svgaManager = LoveModelManager.getModel2(SvgaResourceManager.class);
        if (svgaManager == null) {
            LogFacade.errorMessage("FightResultComponent", "innerShowGameResultAnim manager is null");
            return;
        }
        String svgaUrl;
        if (fightResultData.get(0).isWin()) {
            svgaUrl = svgaManager.getMidaTiaSvga(MidaTiaSvgaEnum.Winner);
        } else {
            svgaUrl = svgaManager.getMidaTiaSvga(MidaTiaSvgaEnum.Loser);
        }
        if (svgaUrl == null) {
            LogFacade.errorMessage("FightResultComponent", "innerShowGameResultAnim url is null");
            return;
        }

        if (rootView != null) {
            rootView.setContentDescription(fightResultData.get(0).isWin() ? "dialog_channel_fight_win" : "dialog_channel_fight_lose");
        }

        SvgaHelper.playSvga(svgaImageView, svgaUrl, 1, new DefaultSvgaCallback() {

            @Override
            public void onFinished() {
                super.onFinished();
                // FightComponentEventProxy routes this event type to
                // FightComponent.onPunishmentStart.
                PluginEventPoster.pluginPoster.postEvent(new PunishmentStartEvent());
                canShowResult = true;
                resultShowing = false;
                resultLayout.setVisibility(View.GONE);
                svgaContainer.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                // Removing the container's children detaches the image view; the field is then
                // cleared, so the next showResult builds a fresh one.
                svgaContainer.removeAllViews();

                // On the main thread the field is cleared at once; otherwise View.post defers the
                // assignment to the UI thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    svgaImageView = null;
                } else {
                    svgaImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            svgaImageView = null;
                        }
                    });
                }

                try {
                    removeFragment();
                } catch (Throwable throwable) {
                    LogFacade.errorWithThrowable("FightResultComponent", "svga finish can't dismiss", throwable);
                }
            }

            @Override
            public void onParseError() {
                // Only logs and removes the fragment: unlike onFinished, it neither resets the
                // flags nor posts PunishmentStartEvent.
                super.onParseError();
                LogFacade.errorMessage("FightResultComponent", "onParseError");
                // TODO: 这个是否需要走到onfinish
                try {
                    removeFragment();
                } catch (Throwable throwable) {
                    LogFacade.errorWithThrowable("FightResultComponent", "svga finish can't dismiss", throwable);
                }
            }

            @Override
            public void onStep(int frame, double percentage) {
                super.onStep(frame, percentage);
                // Frames are ignored once the host activity is gone, finishing or destroyed, so no
                // view is touched during teardown.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (getActivity().isDestroyed()) {
                    return;
                }
                // Example: frames 0 to 49 leave the panel hidden. At frame 50 it is filled and
                // animated, and canShowResult turns false, so frames 51 onward skip this block. If
                // the reported frames jump past 50, the first one at or above 50 triggers the
                // panel.
                if (frame >= 50 && canShowResult) {
                    canShowResult = false;
                    resultView.setVisibility(View.VISIBLE);
                    resultView.setData(fightResultData);
                    resultView.playAnimations();
                }

                // A visible hint view is hidden during frames 0 to 9, at the start of playback.
                if (frame < 10 && hintView.getVisibility() == View.VISIBLE) {
                    hintView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The list is copied into an ArrayList under the ft_result_list argument key, so later changes
     * to the caller's list do not reach the arguments. The size() call in the log throws on a null
     * list.
     */
    public static FightResultComponent newInstance(List<FightResultData> fightResultData) {
        LogFacade.debug("FightResultComponent", "newInstance : " + fightResultData.size());
        FightResultComponent fragment = new FightResultComponent();
        Bundle bundle = new Bundle();
        ArrayList<FightResultData> list = new ArrayList<>(fightResultData.size());
        list.addAll(fightResultData);
        bundle.putParcelableArrayList("ft_result_list", new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from onViewCreated; the null and empty checks are what keep get(0) in showResultAnim
     * in range.
     */
    private void handleFightResult(List<FightResultData> fightResultData) {
        if (!viewReady) {
            return;
        }
        LogFacade.info("FightResultComponent", "onFightResult");
        if (fightResultData == null || fightResultData.isEmpty()) {
            return;
        }
        showResult(fightResultData);
    }

    public void showResult(List<FightResultData> dataList) {
        if (resultShowing) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }
        resultShowing = true;

        if (isHidden()) {
            addFragment();
        }
        resultLayout.setVisibility(View.VISIBLE);
        svgaContainer.setVisibility(View.VISIBLE);
        svgaContainer.setBackgroundDrawable(null);

        // The image view fills svgaContainer and is reused until onFinished clears it.
        if (svgaImageView == null) {
            svgaImageView = new SVGAImageView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            svgaContainer.addView(svgaImageView, layoutParams);
        }
        showResultAnim(dataList);
    }

    /**
     * The full-screen, no-title style is set before super.onCreate so it is in place when the
     * dialog is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LogFacade.info("FightResultComponent", "->onCreateDialog");

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches never dismiss the dialog; the animation callbacks end it through
        // removeFragment.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.CydemexDialogAnimation);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cydemex_fragment_fight_result, container);
        initViews(rootView);
        // Set only after initViews has bound the view fields, so handleFightResult never runs
        // against unbound views.
        viewReady = true;
        return rootView;
    }

    /**
     * Stops playback and detaches the callback, so onStep and onFinished, which touch views, are
     * no longer driven by this image view after its view is gone. Failures are logged, and
     * teardown continues.
     */
    @Override
    public void onDestroyView() {
        try {
            if (svgaImageView != null) {
                svgaImageView.stopAnimation();
                svgaImageView.setCallback(null);
            }
        } catch (Exception e) {
            LogFacade.errorFormat("FightResultComponent", "不明所以的报 mSvgaImageView 为null", e.getMessage());
        }
        super.onDestroyView();
    }

    /**
     * The list is read back only once the view exists, so display starts at view creation; without
     * arguments nothing is shown.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<FightResultData> arrayList = bundle.getParcelableArrayList("ft_result_list");
            handleFightResult(arrayList);
        }
    }
}
