/*
 * Groups listener interfaces for the video view: one reports the gift and emoji panels being shown
 * or hidden, the other reports the video window shrinking or growing.
 */
package com.duowan.yylove.engagement.notification;

public interface VideoCallback {
    public interface MessageBroadVideoCallBack {
        /**
         * 送礼面板消失
         */
        public void onGiftHide();

        /**
         * 送礼面板显示
         */
        public void onGiftShown();

        /**
         * 表情面板消失
         */
        public void onEmojiHide();

        /**
         * 表情面板显示
         */
        public void onEmojiShown();
    }

    /**
     * Implicitly public and static, like any member type declared inside an interface.
     */
    interface VideoSizeChanged {

        public void onVideoNarrowed();// 视频窗口变小

        public void onVideoErlarged(); // 视频窗口变大
    }
}
