// Stand-in for the outside gift library (com.solvario.gift.buss): the "first send" part of a gift
// expand. A user's first use of a prop can show a line on the public screen and an mp4 effect whose
// avatar and nick keys are filled with the receiver's.
package com.solvario.gift.buss.bean;

public class CCFirstSendGiftInfo {
    private long firstPropsUseTargetUid;
    private String firstPropsUseText;
    private String firstPropsUseEffectUrl;
    private String mp4_ext_user_avatar;
    private String mp4_ext_user_nick;

    public long getFirstPropsUseTargetUid() {
        return firstPropsUseTargetUid;
    }

    public void setFirstPropsUseTargetUid(long uid) {
        firstPropsUseTargetUid = uid;
    }

    public String getFirstPropsUseText() {
        return firstPropsUseText;
    }

    public void setFirstPropsUseText(String text) {
        firstPropsUseText = text;
    }

    public String getFirstPropsUseEffectUrl() {
        return firstPropsUseEffectUrl;
    }

    public void setFirstPropsUseEffectUrl(String url) {
        firstPropsUseEffectUrl = url;
    }

    public String getMp4_ext_user_avatar() {
        return mp4_ext_user_avatar;
    }

    public String getMp4_ext_user_nick() {
        return mp4_ext_user_nick;
    }

    /** An effect can play only when it has a url. */
    public boolean isValidEffect() {
        return firstPropsUseEffectUrl != null && !firstPropsUseEffectUrl.isEmpty();
    }

    /** Something is shown for a known receiver that has a text or an effect. */
    public boolean needShow() {
        boolean hasText = firstPropsUseText != null && !firstPropsUseText.isEmpty();
        return firstPropsUseTargetUid > 0 && (hasText || isValidEffect());
    }

    @Override
    public String toString() {
        return "CCFirstSendGiftInfo{target=" + firstPropsUseTargetUid + ", text=" + firstPropsUseText
                + ", effect=" + firstPropsUseEffectUrl + "}";
    }
}
