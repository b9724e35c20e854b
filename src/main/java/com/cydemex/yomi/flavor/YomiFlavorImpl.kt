/*
 * Answers this flavor's feature questions for YomiFlavorApi and FlavorFeatureApi, mostly with
 * fixed values: the pay-setting and recharge-diamond flags are true and compere support is false.
 * Other answers come from shared services at call time: the current sid and ssid come from
 * NewSlideService's current entry and fall back to an empty string, and graffiti tab visibility
 * comes from ModelManager's server config. addBottomItemFocus appends a focus item whose showIcon
 * answer is false. Every method first logs its name and arguments through LogInjectManager.
 */
package com.cydemex.yomi.flavor

import bottomitem.BottomItemStyle
import quadelio.QuadeLioGuide
import yomiflavor.YomiFlavorApi
import flavorfeature.FlavorFeatureApi
import services.ServiceLocator

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel
import com.duowan.mobile.basemedia.watchlive.newslide.NewSlideService
import com.duowan.cydemex.model.ModelManager
import com.yy.dreamer.usercard.bottomitem.UserCardBottomItemFocus
import gift.panel.guide.NewGuideQuadeLioExt

/**
 * @description 依赖flavor的api的实现
 */
class YomiFlavorImpl : YomiFlavorApi, FlavorFeatureApi {

    override fun isNeedShowPaySetting(): Boolean {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("isNeedShowPaySetting"))
        return true
    }


    /**
     * Does nothing beyond logging; the type and the root view are not used.
     */
    override fun showFirstRecharge(type: Int, mRootView: View) {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("showFirstRecharge", type, mRootView))
    }

    override fun isSupportBeCompere(): Boolean {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("isSupportBeCompere"))
       return false
    }

    override fun isNotShowGraffitiTab(tabIndex : Int): Boolean {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("isNotShowGraffitiTab", tabIndex))
        // With no graffiti server config loaded, every tab index is reported as hidden (true);
        // otherwise the config decides for each index.
        val config = ModelManager.getInstance().getGraffitiServerConfig()?: return true
        return  config.isNotShowTabInYomi(tabIndex)
    }

    override fun hasUnionTab(): Boolean {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("hasUnionTab"))
        // The super<YomiFlavorApi> qualifier runs YomiFlavorApi's own default body for this
        // method.
        return super<YomiFlavorApi>.hasUnionTab()
    }

    override fun getCurrentSsid(): String{
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("getCurrentSsid"))
        // NewSlideService must be registered, because the !! throws otherwise; when current(false)
        // returns null, or its ssid is null, the result is "".
        val beginInfo = ServiceLocator.getService(NewSlideService::class.java)!!.current(false)
        val curSsid = beginInfo?.ssid?:""
        return curSsid
    }

    override fun getCurrentSid(): String{
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("getCurrentSid"))
        // Same lookup as getCurrentSsid; a missing entry or a null sid gives "".
        val beginInfo = ServiceLocator.getService(NewSlideService::class.java)!!.current(false)
        val curSid = beginInfo?.sid?:""
        return curSid
    }


    override fun showRechargeDiamondShow(): Boolean {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("showRechargeDiamondShow"))
        return true
    }

    override fun getLoveRoomQuadeLioGuide(): QuadeLioGuide {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("getLoveRoomQuadeLioGuide"))
        // Each call returns a new NewGuideQuadeLioExt.
        return NewGuideQuadeLioExt()
    }

    override fun getValreLinDataBundle(model: LiveDataModel): Bundle? {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("getValreLinDataBundle", model))
        // Passes through the model's bundle, which may be null.
        return model.getBundle()
    }

    /**
     * 添加不显示图标的关注项
     */
    override fun addBottomItemFocus(list: MutableList<Any?>, activity: Activity, userId: Long, style: BottomItemStyle) {
        LogInjectManager.info("Inject_YomiFlavorImpl", arrayOf("addBottomItemFocus", list, activity, userId, style))
        // The caller's list is changed in place, with the new item added at its end.
        list.add(YomiBottomItemFocus(activity, userId))
    }

    /**
     * Differs from UserCardBottomItemFocus only in showIcon, which logs and always returns false.
     */
    private class YomiBottomItemFocus(activity: Activity, userId: Long) : UserCardBottomItemFocus(activity, userId) {
        override fun showIcon(): Boolean {
            LogInjectManager.info("Inject_YomiFlavorImpl\$addBottomItemFocus\$1", arrayOf("showIcon"))
            return false;
        }
    }

}
