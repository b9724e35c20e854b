/*
 * Declares two callback interfaces. The first drives the question dialog, the pick animation, the
 * timer and the protect button and its result. The second reports when the protect animation ends
 * and when its countdown ends.
 */
package com.duowan.cydemex.engagement.thundermission;

import nativemap.java.Types;

import java.util.Set;

public interface ThunderMissionCallback {
    /**
     * 雷任务主界面业务
     */
    interface ThunderMissionUIDelegateCallback {

        void tryShowQuestionFirstTime();// 首次尝试显示问答界面

        void showQuestionDialog();// 打开问答界面

        void showLoadingDialog();// 显示加载问答界面

        void hideQuestionDialog();// 关闭问答窗口

        void hideQuestionWithoutCallback();

        boolean isQuestionShowing();

        void onThunderResult();

        void forceShowQuestionDialog();// 强制显示问答窗口

        void hideProtectBtn(); //隐藏保平安按钮

        void showPickQuestionSvga(boolean isWantedPickAgain); // 显示优选中的svga

        void stopPickQuestionSvga();//停止播放优选中的svga

        void updateTimer();// 更新定时器

        void showProtectButton(Set<Long> protectedUids);// 保平安的 人物头像

        /**
         * 显示保平安动画
         */
        void showProtectAnimation(int needInitYZ);

        void onStepViewClick();

        /**
         * Receives the response code of a protect request as a Types.TResponseCode.
         */
        void showProtectResult(Types.TResponseCode resultCode);

    }

    /**
     * 雷任务保平安的定时器 和动画
     */
    interface ThunderProtectButtonCallback {

        // 动画结束 显示倒计时
        void onProtectAnimationEnd();

        // 倒计时结束
        void onTimerEnd();
    }
}
