package com.duowan.yylove.theme.data;

/**
 * The room part of the theme file: colours ("#rrggbb" strings) and picture file names of the
 * theme package, read by ChannelThemeManager. A field left out of the file stays null and the
 * built-in look is kept.
 */
public class ChannelThemeBean {
    public String normalTextColor;
    public String normalPicColor;
    public String channelInfoColor;
    public String inOutMsgColor;
    public String msgSpanColor;
    public String normalBg;
    public String joinBtnManPress;
    public String joinBtnManNormal;
    public String joinBtnWomanPress;
    public String joinBtnWomanNormal;
    public String waitPressIc;
    public String waitNormalIc;
    public String joinedPressIc;
    public String joinedNormalIc;
    public String talkBtnPress;
    public String talkBtnNormal;
    public String candidateBtnMan;
    public String candidateBtnWoman;
    public String engagementMicrophone;
    public String videoIcon;
    public String stepBgSolid;
    public String inOutBgColor;
    public String compereIconColor;
}
