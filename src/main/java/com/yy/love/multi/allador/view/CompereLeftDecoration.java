/*
 * Wires up the left-side compere display. bindViews looks up the voice, ripple, avatar, label and
 * switcher views from the supplied root, shows the label as the self side with the self-side
 * background, and loads the avatar image. It then creates a CompereRoleSwitchScheduler and calls
 * onCreate before onSchedule, passing it the switcher container and a callback. Each callback
 * switches the label text and background between the self-side and opposing-side variants, then
 * passes both flags on to the view controller.
 */
package com.yy.love.multi.allador.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.log.Logger;

import com.duowan.cydemex.R;
import com.fenvalor.CompereViewController;
import com.fenvalor.baseui.BaseCompereDecoration;
import com.yy.love.multi.allador.CompereRoleSwitchScheduler;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.mobile.model.CydeMexGamePluginModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class CompereLeftDecoration extends BaseCompereDecoration {

    private ImageView radioBg;
    private LinearLayout switcherContainer;
    private CompereRoleSwitchScheduler switcherController;

    public CompereLeftDecoration(View rootView, CompereViewController controller) {
        super(rootView, controller);
    }

    @Override
    public void bindViews(View rootView) {
        voiceContainer = rootView.findViewById(R.id.sylevel_compere_voice_container);
        ripple = rootView.findViewById(R.id.compere_voice_ripple);
        avatar = rootView.findViewById(R.id.cydemex_sylevel_voice_compere_avatar);
        radioBackground = rootView.findViewById(R.id.cydemex_sylevel_radio_bg);
        switcherContainer = rootView.findViewById(R.id.sylevel_fight_compere_switcher_container);
        tapText = rootView.findViewById(R.id.sylevel_compere_tap);
        lbsText = rootView.findViewById(R.id.sylevel_lbs_tv);
        radioBg = rootView.findViewById(R.id.sylevel_fight_compere_switcher);
        // This is the state before any scheduler callback arrives, and it matches the
        // selfIsCompere branch below.
        switcherContainer.setBackground(rootView.getContext().getDrawable(R.drawable.cydemex_video_fight_compere_label_bg));
        tapText.setText(" 我方");
        ImageApi.loadImage(CydeMexGamePluginModel.getInstance().getEngagementText(), avatar, 2131230950);

        switcherController = new CompereRoleSwitchScheduler();
        switcherController.onCreate();

        // Only selfIsCompere picks the label. anchorSide is not read here and goes unchanged to
        // controller.onCompereRoleChanged, which runs after the label and background have been
        // updated.
        switcherController.onSchedule(switcherContainer, new Function2<Boolean, Boolean, Unit>() {

            @Override
            public Unit invoke(Boolean anchorSide, Boolean selfIsCompere) {
                if (selfIsCompere) {
                    tapText.setText("我方");
                    switcherContainer.setBackground(rootView.getContext().getDrawable(R.drawable.cydemex_video_fight_compere_label_bg));
                } else {
                    tapText.setText("对方");
                    switcherContainer.setBackground(rootView.getContext().getDrawable(R.drawable.cydemex_video_fight_match_compere_label_bg));
                }

                controller.onCompereRoleChanged(anchorSide, selfIsCompere);
                return null;
            }


        });

    }


    @Override
    public void showCompereLabel(boolean self) {
        Logger.debug("AllaDorCompereLeftDecoration", "updateCompereLabelMask show:" + self);
    }
}
