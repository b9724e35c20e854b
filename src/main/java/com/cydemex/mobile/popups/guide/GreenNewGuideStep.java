/*
 * Lists the newcomer guide steps in order; nextStep moves by ordinal, so the declaration order
 * here is the step order.
 */
package com.cydemex.mobile.popups.guide;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

/**
 * 新手引导步骤
 */
public enum GreenNewGuideStep {
    NotEnable, //没开启
    SeenBefore, //之前已经看过
    NotLogined,
    InCardDating,
    StartGuide1,//开始引导
    SeatNotice2,//坐席提示
    GiftGuide3,//礼物引导
    GiftGuidePackage4_1,//背包礼包引导
    GiftGuidePackage4_2,//背包礼包引导
    SeatGuide5,//坐席引导
    Finished;

    public GreenNewGuideStep nextStep(){
        LogInjectManager.info("Inject_GreenNewGuideStep",new Object[]{"nextStep"});

        int idx = this.ordinal();
        // The last constant stays put: StartGuide1 gives SeatNotice2, but Finished returns
        // Finished.
        if (idx + 1 < values().length) {
            GreenNewGuideStep nextStep = values()[idx+1];
            return nextStep;
        } else{
            return this;
        }
    }
}
