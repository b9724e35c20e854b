/*
 * Groups the integer codes used by the report flow into nested constant holders: source channel,
 * report type, violation style, reported content type and upload media type. Of these, only Style
 * values are read by the dialogs in this package. There the chosen style travels from the category
 * menu into the reason dialog and back out through its listeners.
 */
package com.duowan.cydemex.report;

public class ReportConstant {

    /**
     * 举报前缀
     */
    public static final String REPORT_PREFIX_DUANPAI = "rpt&RA@";

    /**
     * Identifies where a report comes from; each value is a distinct small integer from 1 to 6.
     */
    public static class Channel {
        public static final int TIEBA = 1; // 贴吧
        public static final int PHOTO = 2; // 照片
        public static final int SHENQU = 3; // 神曲
        public static final int CLIENT = 4;
        public static final int DUANPAI = 5; //LOVE_DUANPAI
        public static final int PC_CLIENT = 6;
    }

    public static class Type {
        public static final int TEXT = 1; //文字举报
        public static final int IMG_TEXT_MIX = 2; //图文混合举报
    }

    /**
     * ReportPopupDialog offers buttons for POLITICS, VULGAR, ADVERTISEMENT, ABUSE, SOUND and
     * OTHER. FRAUD and WXBUNIENESS are not among those buttons. WXBUNIENESS is the style that
     * makes ReportReasonPopupDialog show its hint text.
     */
    public static class Style {
        public static final int POLITICS = 1; // 政治反动
        public static final int VULGAR = 2; //黄色淫秽
        public static final int ADVERTISEMENT = 3; // 广告骚扰
        public static final int ABUSE = 4; // 辱骂诽谤
        public static final int OTHER = 5; // 其他
        public static final int SOUND = 6; // 声音违规
        public static final int FRAUD = 7; // 欺诈
        public static final int WXBUNIENESS = 8; // 微信型式
    }

    /**
     * Values are distinct but declared out of numeric order; COMMENT holds 5 even though it is
     * listed first.
     */
    public static class ContentType {
        public static final int COMMENT = 5; // 评论
        public static final int TIEBA = 1; //帖子
        public static final int PHOTO = 2; // 照片
        public static final int VIDEO = 3; // 视频
        public static final int LIVING = 4; // 直播
        public static final int DANMU = 6; //弹幕
        public static final int MOMENT = 7; // 视频-同城
        public static final int IM_CONTENT = 8; //IM消息
    }

    /**
     * Media kind of uploaded report evidence, numbered 1 to 5.
     */
    public static class UpLoadType {//For upload type

        public static final int TEXT = 1; //Text
        public static final int PHOTO = 2; //Photo
        public static final int AUDIO = 3; //Audio
        public static final int VIDEO = 4; //Video
        public static final int MOMENT = 5; //moment
    }
}
