/*
 * Declares the love room flavor hooks for tabs, recharge prompts, user card items, guides and
 * current ids. LoveFlavorApiDefaults offers static fallbacks that take the implementing instance
 * as an argument.
 */
package app.dreamer.impl;

import usercard.UserCardLayoutMode;

import quadelio.QuadeLioGuide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.love.LoveFlavorModel;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.solvario.giftlib.uiwrapper.QuadeLioGuideImpl;
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.usercard.entity.BottomItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoveFlavorApi {

    /**
     * 是否有联合tab
     */
    boolean hasUnionTab();

    boolean isNotShowGraffitiTab(int type);

    boolean isNeedShowPaySetting();

    void showFirstRecharge(int type, @NotNull View rootView);

    boolean showRechargeDiamondShow();

    void addBottomItemFocus(@NotNull List<BottomItem> bottomItems, @NotNull Activity activity, long currentUid, @NotNull UserCardLayoutMode userCardLayoutMode);

    @NotNull
    QuadeLioGuide getLoveRoomQuadeLioGuide();

    @Nullable
    Bundle getValreLinDataBundle(@NotNull LiveDataModel liveDataModel);

    @NotNull
    String getCurrentSsid();

    @NotNull
    String getCurrentSid();

    /**
     * Static defaults that an implementation can delegate to; the api argument is only passed to
     * the log call.
     */
    abstract class LoveFlavorApiDefaults {

        public static QuadeLioGuide getLoveRoomQuadeLioGuide(LoveFlavorApi api) {
            LogInjectManager.info("Inject_IFlavorLove$DefaultImpls",
                    new Object[]{"getLoveRoomQuadeLioGuide", api});
            // Each call builds and returns a fresh QuadeLioGuideImpl instance.
            return new QuadeLioGuideImpl();
        }

        public static boolean hasUnionTab(LoveFlavorApi api) {
            LogInjectManager.info("Inject_IFlavorLove$DefaultImpls", new Object[]{"hasUnionTab", api});
            // Reads the LoveFlavorModel registered with LoveModelManager; when none is found, the
            // answer is false rather than an error.
            LoveFlavorModel model = LoveModelManager.getModel(LoveFlavorModel.class);
            return model != null ? model.hasUnionTab() : false;
        }
    }
}
