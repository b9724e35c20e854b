/*
 * Message classes for the love plugin's gift service, each a public static nested class with
 * public or package-private fields and no constructors. Requests and several responses extend
 * BaseRequest, so they all carry the same header fields next to their own body. Gift descriptions
 * keep some lists as JSON text in a String field, and parse methods turn that text into typed
 * lists. Received-gift and send-ack classes hold the server's results, plus small getters that
 * pick between fields. @DontProguardClass is on every class, and Gson's @SerializedName and
 * TypeToken tie field names and generic list types to the JSON.
 */
package com.cydemex.mobile.gift.model;

import androidx.annotation.Nullable;
import gift.send.param.GiftSendParam;
import com.cydemex.mobile.user.ixbebex.IxbeBexExtInfo;
import com.duowan.lovebase.utils.ListUtils;
import com.duowan.cydemex.bizmodel.util.QuartzCountdown;
import com.duowan.lovebase.utils.repository.JsonHelper;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.util.DontProguardClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gift service messages of the love plugin, one nested class each.
 */
public class LovePluginGiftProto {

    /**
     * The header shared by every request in this file, and by several responses: version starts at
     * 1 and the other header fields start at zero or null until the caller fills them in.
     */
    @DontProguardClass
    public static class BaseRequest {

        public int version = 1;
        public int cmd;
        public long uid;
        public long seq;
        public long appId;
        public String clientVersion;

    }

    /**
     * One effect entry of a gift. GiftDesc.parseEffect builds a list of these from the effectList
     * JSON text, and SimpleGiftEffect holds a list of them directly.
     */
    @DontProguardClass
    public static class EffectInfo implements Serializable {

        public String level; // level
        public String value;
        public String image;// 小图
        public String large;// 大图

        @SerializedName("fullscreen_effect_app")
        public String fullscreenEffectSvga; // svga
        @SerializedName("fullscreen_effect_mp4")
        public String fullscreenEffectMp4; // mp4
        @SerializedName("fullscreen_effect_load")
        public String fullscreenEffectPreLoad; // preload
        @SerializedName("fullscreen_effect_mp4_with_mp4_ext")
        public String fullscreenEffectMp4WithKeys;

        /**
         * No annotation here, so the JSON key is the field name pelbeZaKeys exactly as written;
         * its values are untyped Objects.
         */
        public Map<String, Object> pelbeZaKeys;

        /**
         * For pelbeZaKeys it prints only the entry count, 0 when the map is null, so log lines
         * stay short whatever the map holds.
         */
        @Override
        public String toString() {
            return "EffectInfo{" +
                    "level='" + level + '\'' +
                    ", value='" + value + '\'' +
                    ", image='" + image + '\'' +
                    ", large='" + large + '\'' +
                    ", fullscreenEffectSvga='" + fullscreenEffectSvga + '\'' +
                    ", fullscreenEffectMp4='" + fullscreenEffectMp4 + '\'' +
                    ", fullscreenEffectPreLoad='" + fullscreenEffectPreLoad + '\'' +
                    ", fullscreenEffectMp4WithKeys='" + fullscreenEffectMp4WithKeys + '\'' +
                    ", pelbeZaKeys=" + (pelbeZaKeys == null ? 0 : pelbeZaKeys.size()) +
                    '}';
        }
    }

    /**
     * The fields are package-private, so only code in this package sets them directly; sid starts
     * at 0.
     */
    @DontProguardClass
    public static class GetAnchorContractRequest extends BaseRequest {
        long anchorUid;
        long sid = 0;
    }

    /**
     * Although a response, it extends BaseRequest, so the header fields come back with it; message
     * starts as "" rather than null.
     */
    @DontProguardClass
    public static class GetAnchorContractResponse extends BaseRequest {
        public String message = "";
        public int result;
        public long contractSid;
        public long contractAsid;
        public long anchorUid;
    }

    /**
     * ticket starts as "", so a request built without setting it still carries a non-null string.
     */
    @DontProguardClass
    public static class GetGiftReq extends BaseRequest {
        int propsId;//	Long	请求参数(非空)
        long ssid;//	Long	请求参数(非空)
        String ticket = "";  //String 请求参数(非空)
        long sid;//	Long	请求参数(非空)
        int usedChannel;//	Int	请求参数(非空)（默认值：0）
    }

    @DontProguardClass
    public static class GetGiftResp extends BaseRequest {
        String message = "";  //String 应答参数(非空)
        int result;  //	Integer	应答参数(非空)
    }

    /**
     * 礼物横幅信息
     */
    @DontProguardClass
    public static class GiftBannerInfo implements Serializable {
        /**
         * Banner shown for a gift, held as GiftDesc.bannerInfo; the type and winType codes are
         * described by the notes beside them.
         */
        public String bannerBg; //  背景图
        public String bannerContent;//  横幅内容
        public int type; // 1-weburl
        public String url; // win 底调url
        public int winType; //1: 底调webview； 2：中间webview
        public boolean winTitleBar; //webview是否显示titlebar
        /**
         * May be null; toString prints it through GiftBannerInfoExtra.toString, or as "null" when
         * absent.
         */
        @Nullable
        public GiftBannerInfoExtra extra;

        @Override
        public String toString() {
            return "GiftBannerInfo{" +
                    "bannerBg='" + bannerBg + '\'' +
                    ", bannerContent='" + bannerContent + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", winType=" + winType +
                    ", winTitleBar=" + winTitleBar +
                    ", extra=" + extra +
                    '}';
        }
    }

    /**
     * Size data for the banner's window; all three values are doubles and start at 0.0.
     */
    @DontProguardClass
    public static class GiftBannerInfoExtra implements Serializable {
        public double winRadio; // win宽高比
        public double w;//像素
        public double h;

        @Override
        public String toString() {
            return "GiftBannerInfoExtra{" +
                    "winRadio=" + winRadio +
                    ", w=" + w +
                    ", h=" + h +
                    '}';
        }
    }

    /**
     * The description of one gift. effectList, numberList and userTitleList hold JSON arrays as
     * text; the matching *Parse fields hold typed lists only after parseEffect, parseNumberList
     * and parseUserTitleList run. The yes/no flags are Strings such as "true" and "false", so code
     * must compare them as text, not as booleans.
     */
    @DontProguardClass
    public static class GiftDesc implements Serializable {

        @Nullable
        public String staticIcon; //礼物推荐位图标
        @Nullable
        public String description;
        @Nullable
        public String effectList; //Array礼物效果列表（和json中一致）
        @Nullable
        public String numberList; //Array礼物次数信息，优先级等
        @Nullable
        public String priority; // 礼物优先级
        @Nullable
        public String visible = "true"; // 是否可见
        @Nullable
        public String usable = "true"; // 是否可用
        @Nullable
        public String isARProp = "false"; // 是否是AR道具
        @Nullable
        public String canCustomPropsNum = "true";  // 礼物礼物数量可自定义  true为可自定义 false为不可自定义
        @Nullable
        public String addOneNum = "true"; // 是否支持加1 true为支持 false为不支持
        public String effectDesc;
        public int maxPropsNum = -1; // 最大数量
        public int showDiamond; // 是否展示钻石 0：不显示;1：礼物价值;2：钻石价值
        /**
         * No initializer, so it stays null until parseEffect assigns it.
         */
        @Nullable
        public ArrayList<EffectInfo> effectListParse;
        @Nullable
        public ArrayList<GiftNumber> numberListParse;
        @Nullable
        public String userTitleList; //用户的头衔列表
        public ArrayList<UserTitleInfo> userTitleInfoParse;

        /**
         * Starts as an empty list, so reading it without a null check works unless a parsed JSON
         * sets it to null.
         */
        public ArrayList<RandomEffect> randomEffect = new ArrayList<>();

        @Nullable
        public String isGraffitiProp = "false"; // 是否是涂鸦礼物  true-是涂鸦礼物   false-不是涂鸦礼物
        /**
         * 礼物顶栏
         */
        @Nullable
        public GiftBannerInfo bannerInfo;

        /**
         * Each call replaces effectListParse with whatever JsonHelper returns for the current
         * effectList text, so calling it again after effectList changes re-reads the list.
         */
        public void parseEffect() {
            effectListParse = JsonHelper.fromJson(effectList, new TypeToken<List<EffectInfo>>() {
            }.getType());
        }

        /**
         * Works like parseEffect, for numberList into numberListParse.
         */
        public void parseNumberList() {
            numberListParse = JsonHelper.fromJson(numberList, new TypeToken<List<GiftNumber>>() {
            }.getType());
        }

        public void parseUserTitleList() {
            // Unlike the other two parse methods, this one returns early and keeps the old
            // userTitleInfoParse when ListUtils.isEmpty reports the text empty.
            if (ListUtils.isEmpty(userTitleList)) {
                return;
            }
            userTitleInfoParse = JsonHelper.fromJson(userTitleList, new TypeToken<List<UserTitleInfo>>() {
            }.getType());
        }
    }

    /**
     * anchorCanRecvProps is a boxed Boolean, so an absent value (null) can be told apart from an
     * explicit false.
     */
    @DontProguardClass
    public static class GiftExpand implements Serializable {

        public ArrayList<Tags> tags;
        public String multipleUseProps;
        public GiftType giftType;
        public int maxPropsNum;
        public Boolean anchorCanRecvProps;
    }

    /**
     * The gift list reply. Its fields are package-private and it does not extend BaseRequest, so
     * it declares cmd, uid and appId itself.
     */
    @DontProguardClass
    public static class GiftListAck implements Serializable {
        String md5Version;
        String expand; //扩展字段
        ArrayList<PropInfo> propsList;
        String seq;
        int result; // 应答参数(非空)
        int appId;
        long uid;
        int cmd;
        int usedChannel;
    }

    /**
     * 礼物次数信息
     */
    @DontProguardClass
    public static class GiftNumber implements Serializable {

        /**
         * The count is a String; sorting by it follows the priority rule noted below.
         */
        public String number;
        public String desc;
        public String priority; // 1. 默认不传或传0，该礼物次数按照num字段升序排序； 2. 传1，无论num字段值如何，该次数永远排列于普通次数(priority为0)之前；3.传2，永远排列于普通次数之后。
        /**
         * comboCnt starts as "1".
         */
        public String comboCnt = "1";
    }

    /**
     * One app's entries of the user's gift pack; toString prints the list through
     * GiftPackItemInfo.toString.
     */
    @DontProguardClass
    public static class GiftPackInfo {
        int appId;
        List<GiftPackItemInfo> userPropsList;

        @Override
        public String toString() {
            return "GiftPackInfo{" +
                    "appId=" + appId +
                    ", userPropsList=" + userPropsList +
                    '}';
        }
    }

    /**
     * One item in the pack: the props id, how many are held, and the expiring count with its date
     * text.
     */
    @DontProguardClass
    public static class GiftPackItemInfo {
        public int propsId;
        public int count;
        public int expireCount;
        public String expireDate;

        @Override
        public String toString() {
            return "GiftPackItemInfo{" +
                    "propsId=" + propsId +
                    ", count=" + count +
                    ", expireCount=" + expireCount +
                    ", expireDate='" + expireDate + '\'' +
                    '}';
        }
    }

    /**
     * Reply to a pack query: a result code and the per-app pack lists, which toString prints in
     * full.
     */
    @DontProguardClass
    public static class GiftPackageAck {
        int result;
        List<GiftPackInfo> userPropsList;

        @Override
        public String toString() {
            return "GiftPackageAck{" +
                    "result=" + result +
                    ", userPropsList=" + userPropsList +
                    '}';
        }
    }

    /**
     * One price of a gift; PropInfo.getCurrencyAmount chooses among these by currencyType.
     */
    @DontProguardClass
    public static class GiftPriceInfo implements Serializable {
        public int currencyAmount;  //价格
        public int currencyType;// 货币类型
    }

    /**
     * Reply to a single-target send. toString logs only result, propsId, appid, seq and message,
     * leaving the sender and receiver fields out of logs.
     */
    @DontProguardClass
    public static class GiftSendAck {
        public int result; // 应答参数(非空)
        public long propsId;// 请求参数(非空)
        public int appid;
        public int count;
        public long seq;

        public long  senderimid;                    //   送礼者yymobile的id（公聊里的from）
        public long  senderuid;                     //   送礼者的yyno
        public String sendernickname;               //   送礼者的昵称
        public long   recverimid;                   //   主播的yymobile id (公聊里的to)
        public long   recveruid;                    //   主播的yyno
        public String recvernickname;               //   主播的昵称

        public long  realRecverimid;     //  真实用户的IM ID
        public long  realRecveruid;      //  真实用户UID
        public String realRecvernickname; //  真实用户昵称
        public long uid;

        public String message;
        public String expand;


        @Override
        public String toString() {
            return "GiftSendAck{" +
                    "result=" + result +
                    ", propsId=" + propsId +
                    ", appid=" + appid +
                    ", seq=" + seq +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * Reply to a send to several receivers; it holds the sender and receivers as GiftSendUser
     * records.
     */
    @DontProguardClass
    public static class GiftSendMultiAck {
        public int result; // 应答参数(非空)
        public long uid; // 应答参数(非空)
        public long propsId;// 请求参数(非空)
        public int appid;
        public String message;
        public GiftSendUser senderUserInfo;
        public List<GiftSendUser> recverUserInfos;
        public int count; //	Integer	请求参数(非空)礼物数量
        public String expand;
    }

    /**
     * A user in a multi-target send, used for both sender and receivers.
     */
    @DontProguardClass
    public static class GiftSendUser {
        public long uid; //	Long	请求参数(非空)用户uid
        public long yyno; //	Long	请求参数(非空)用户yyno
        public String nickName; //	String	请求参数(非空)用户昵称
        public String seatName;
        public String expand;


        /**
         * 复制一份用户信息
         */
        public GiftSendUser copy() {
            // Builds a new instance with all five fields copied across. The strings are shared
            // because they are immutable, so later edits to the copy's fields never reach the
            // original.
            GiftSendUser giftSendUser = new GiftSendUser();
            giftSendUser.uid = uid;
            giftSendUser.yyno = yyno;
            giftSendUser.nickName = nickName;
            giftSendUser.seatName = seatName;
            giftSendUser.expand = expand;
            return giftSendUser;
        }

        @Override
        public String toString() {
            return "GiftSendUser{" +
                    "uid=" + uid +
                    ", yyno=" + yyno +
                    ", nickName='" + nickName + '\'' +
                    ", seatName='" + seatName + '\'' +
                    ", expand='" + expand + '\'' +
                    '}';
        }
    }

    /**
     * A map of string keys to string values, held as GiftExpand.giftType.
     */
    @DontProguardClass
    public static class GiftType implements Serializable {

        Map<String, String> giftsMap;
    }

    /**
     * propsIds starts as an empty list, so ids can be added to it without creating it first.
     */
    @DontProguardClass
    public static class IsGetGiftReq extends BaseRequest {
        long ssid;//	Long	请求参数(非空)
        String  ticket = "";  //String 请求参数(非空)
        long sid;//	Long	请求参数(非空)
        int usedChannel;//	Int	请求参数(非空)（默认值：0）
        List<Long> propsIds = new ArrayList<>();
    }

    /**
     * propsList starts empty, and toString prints it through PropItem's default Object.toString.
     */
    @DontProguardClass
    public static class IsGetGiftResp extends BaseRequest {
        public String  message = "";  //String 应答参数(非空)
        public int  result;  //	Integer	应答参数(非空)
        public List<PropItem> propsList = new ArrayList<>();

        @Override
        public String toString() {
            return "IsGetGiftResp{" +
                    "result=" + result +
                    ", message='" + message + '\'' +
                    ", propsList=" + propsList +
                    '}';
        }
    }

    @DontProguardClass
    public static class IsPayedIn1MonthReq extends BaseRequest {
        String  ticket = "";  //String 请求参数(非空)
        long sid;//	Long	请求参数(非空)
        int usedChannel;//	Int	请求参数(非空)（默认值：0）
        long ssid;//	Long	请求参数(非空)
    }

    @DontProguardClass
    public static class IsPayedIn1MonthResp extends BaseRequest {
        String  message = "";  //String 应答参数(非空)
        int result;  //	Integer	应答参数(非空)
        /**
         * A primitive boolean, so it reads false whenever it is not set.
         */
        boolean hasPay;  //	Boolean	应答参数(非空)false未支付过，true支付过
    }

    /**
     * A plain broadcast of a received gift: sender, receiver, props id and count, with no toString
     * override.
     */
    @DontProguardClass
    public static class NormalReceiveGiftBroad {
        public long fromUid; // 赠送者uid
        public long toUid;  //接受礼物用户uid
        public String toName;  //收礼物的名字
        public String fromName;  //送礼物的名字
        public int propsId;  //礼物的id
        public int giftCount;  //礼物的数量




    }

    /**
     * One gift from the gift list, with its price list and its description.
     */
    @DontProguardClass
    public static class PropInfo implements Serializable {
        /**
         * Values that the type field is compared with. TYPE_NORMAL is 0, the same as an unset int,
         * so a PropInfo whose type is never set counts as normal.
         */
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SEAL = 10086;
        public static final  int TYPE_PUZZLE= 14;
        public static final int TYPE_RANDOM_PROP = 13;

        public int propsId;//	Integer	应答参数(非空)
        public String name;//	String	应答参数(非空)
        public int type;  //	Integer	应答参数(非空)
        public String priceDesc ;
        public GiftDesc desc;
        public ArrayList<GiftPriceInfo> pricingList = new ArrayList<>();//Array	 消耗货币列表

        /**
         * An empty list gives 0. Otherwise the first entry with currencyType 32 wins, and if there
         * is none the first entry is used.
         */
        public int getCurrencyAmount() {
            if (ListUtils.isEmpty(pricingList)) {
                return 0;
            }

            // prefer the price in currency type 32, otherwise fall back to the first entry
            for (GiftPriceInfo giftPriceInfo : pricingList) {
                // Example: entries (100, type 1) and (50, type 32) give 50; entries (100, type 1)
                // and (20, type 2) give 100.
                if (giftPriceInfo.currencyType == 32) {
                    return giftPriceInfo.currencyAmount;
                }
            }

            // A null first entry gives 0 instead of throwing.
            return pricingList.get(0) != null ? pricingList.get(0).currencyAmount : 0;
        }

        /**
         * desc and pricingList print through Object.toString, since GiftDesc and GiftPriceInfo
         * don't override it, so they show as a class name with a hash.
         */
        @Override
        public String toString() {
            return "PropInfo{" +
                    "propsId=" + propsId +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", desc=" + desc +
                    ", pricingList=" + pricingList +
                    '}';
        }
    }

    /**
     * A gift the user may claim, with how many are left and its time values.
     */
    @DontProguardClass
    public static class PropItem {
        public int propsId;  //    Integer  应答参数   道具ID [非空]
        public int propCnt;//   Integer  应答参数  剩余数量 [非空]
        public long getTime;// Long  application get Time [非空]
        public long time;
        /**
         * transient: Gson skips these two fields by default, so they hold only local countdown
         * state and never come from or go to the JSON.
         */
        public transient int currentCountDownSeconds;
        public transient QuartzCountdown countDownTimer;
        public boolean hasGet;
    }

    @DontProguardClass
    public static class QueryGiftListRequest extends BaseRequest {
        long ssid;//	Long	请求参数(非空)
        String lastMd5Hash;//	String	请求参数(非空)之前保存的md5值（第一次拉取为空)
        long sid;//	Long	请求参数(非空)
        int usedChannel;//	Int	请求参数(非空)（默认值：0）
        String expand; //扩展字段
    }

    @DontProguardClass
    public static class QueryGiftPackRequest extends BaseRequest {
        long sid;//	Long	请求参数(非空)
        long ssid;//	Long	请求参数(非空)
        int usedChannel;// Int	请求参数(非空) // 默认值 0
    }

    @DontProguardClass
    public static class QueryGiftPackageRequest extends BaseRequest {
        long sid;//	Long	请求参数(非空)
        long ssid;//	Long	请求参数(非空)
    }

    @DontProguardClass
    public static class QueryIsPayRequest extends BaseRequest {
        boolean returnUrl;        //	Boolean	非空	默认值false
        int type;             //	Integer	非空	默认值0，0:查询VIP或超能联盟(优先), 1:超能联盟, 2:VIP
        String  ticket = "";  //String 请求参数(非空)
    }

    /**
     * url starts as "" rather than null.
     */
    @DontProguardClass
    public static class QueryIsPayResponse extends BaseRequest {

        /**业务的返回码*/
        public int result;              //	Integer	非空
        /**应答状态点：
        0-正常
        1-未开通
        2-查询有误*/
        public int type;
        /**false: 未开通 true：已开通*/
        public boolean hasPay;
        public String url = ""; //url
    }

    /**
     * One random effect of a gift, kept in GiftDesc.randomEffect; minNum is the smallest count at
     * which it applies.
     */
    @DontProguardClass
    public static class RandomEffect implements Serializable {
        /**
         * 判断该特效是否生效的最小礼物数量
         */
        public int minNum;
        /**
         * 动画地址
         */
        public String url;
        /**
         * 礼物等级特效
         */
        public String level;
        /**
         * 动画地址（svga）
         */
        public ArrayList<String> svgaUrl;
    }

    /**
     * Combo state sent with a received gift; isFinishCombo is text, not a boolean.
     */
    @DontProguardClass
    public static class ReceiveGiftComboInfo {
        public int comboHits; //当前连击数
        public int comboHitsEffectLevel; // 连击数对应的等级
        public int needComboHitsToBroadcastAllSid;
        public int needVirtPriceSumToBroadcastAllSid;
        public String isFinishCombo;   // 是否是连击结束
        public int nextComboHits;
        public int nextBroadcastType;

        @Override
        public String toString() {
            return "ReceiveGiftComboInfo{" +
                    "comboHits=" + comboHits +
                    ", comboHitsEffectLevel=" + comboHitsEffectLevel +
                    ", needComboHitsToBroadcastAllSid=" + needComboHitsToBroadcastAllSid +
                    ", needVirtPriceSumToBroadcastAllSid=" + needVirtPriceSumToBroadcastAllSid +
                    ", isFinishCombo='" + isFinishCombo + '\'' +
                    ", nextComboHits=" + nextComboHits +
                    ", nextBroadcastType=" + nextBroadcastType +
                    '}';
        }
    }

    /**
     * The extra data of a received gift. Boxed Long and Integer fields can be null when absent,
     * unlike the primitives, which default to zero.
     */
    @DontProguardClass
    public static class ReceiveGiftExpandInfo {
        /**
         * giftHideCount starts true; the logo and noble ids start at -1 and the audited texts
         * start as "".
         */
        public boolean giftHideCount = true;
        public boolean isTaoHuaQian;
        public int sendLogoIndex = -1;
        public String sendNickAudited = "";
        public String senderAvatarAudited = "";
        public int targetLogoIndex = -1;
        public String targetNickAudited = "";
        public String targetAvatarAudited = "";
        public String nickExt = "";
        //单人礼物 和多人礼物
        public long target = 0;        // 接收礼物用户
        /**
         * Boxed, so it is null when the data leaves it out.
         */
        public Long targetMicCompere;
        public String senderAvatar;//String    赠送礼物用户头像
        //多人礼物
        /**
         * 是否选择了全麦
         */
        public String toUsedMulti = "0";
        /**
         * 多人礼物的数量
         * 是否为多人礼物 0为非 大于0为 多人礼物
         */
        public int multiCount = 0;
        /**
         * 多人礼物的礼物id
         */
        public int multiGiftId = 0;
        /**
         * 接收礼物用户的个数
         */
        public int receiversNum = 0;
        public String sendNick; //赠送礼物用户昵称（非空）
        public String mp4_ext;
        @Nullable
        public String graffitiSvgaUrl;//	String	涂鸦礼物对应的svga地址，不是涂鸦，该字段为null
        public String multiGift = "";//String	多人赠送信息
        /**
         * 送礼时间戳
         */
        public long timestamp;//	    Long	应答参数（非空)
        public Long topASid;

        public int unsupportCombo;
        public int skipPropUsedScreen; // 1: 聚合流水，不单独上屏
        public String extInfo;
        public long channelShortId;
        public IxbeBexExtInfo ixbeBexExtInfo;//昵称秀信息
        public ReceiveGiftComboInfo comboInfo;

        public String displayTextForNickExt; //昵称秀
        public List<String> displayIcons; // 显示icon

        public int isMultipleReceivers;//是否为多人礼物 ,用于客户端判断当前礼物是单人礼物还是多人礼物,0 为单人 >=1为多人赠送礼物

        public Long sid; // 房间Sid
        public Long ssid;//  房间频道ssid
        public String targetName;//String	接收礼物用户昵称（非空）
        public int noble;                  // 送礼者贵族等级
        public int sendNobleId = -1;
        public int lotteryPropId;
        public int lotteryPropCnt;

        public long enemySsid; //  Long	接收礼物的另一直播间的ssid
        public Long subSid;    // 可空	显示用ssid

        public Long topSid; // topsid 可空    房间显示用sid

        public String displayText;
        public String displayTextForH5;

        /**
         * -1 marks no original prop, so isDistributionGift is false by default.
         */
        public Long origPropId = -1L;
        public Integer origPropCnt = -1;

        /**
         * Returns the display id topSid unless it is null or 0, in which case it returns sid.
         * Example: topSid 0 with sid 123 gives 123, while topSid 456 gives 456. The result is null
         * if both are unset.
         */
        public Long getSid() {
            if (topSid == null || topSid == 0) {
                return sid;
            }

            return topSid;
        }

        /**
         * Works the same way as getSid, but picks between subSid and ssid.
         */
        public Long getSsid() {
            if (subSid == null || subSid == 0) {
                return ssid;
            }

            return subSid;
        }

        /**
         * Calling equals on the literal "1" means a null toUsedMulti gives false instead of
         * throwing; the default "0" also gives false.
         */
        public boolean isAllMic() {
            return "1".equals(toUsedMulti);
        }

        /**
         * True only when origPropId is above 0. With the default of -1 it is false.
         */
        public boolean isDistributionGift() {
            return origPropId > 0;
        }

        /**
         * It reads targetNick, which is declared after this method; Java allows that for instance
         * fields.
         */
        @Override
        public String toString() {
            return "ReceiveGiftExpandInfo{" +
                    "targetName='" + targetName + '\'' +
                    ", targetNick='" + targetNick + '\'' +
                    ", sendNick='" + sendNick + '\'' +
                    ", enemySsid=" + enemySsid +
                    ", target=" + target +
                    ", noble=" + noble +
                    ", sendNobleId=" + sendNobleId +
                    ", graffitiSvgaUrl='" + graffitiSvgaUrl + '\'' +
                    ", comboInfo=" + comboInfo +
                    ", isMultipleReceivers=" + isMultipleReceivers +
                    ", unsupportCombo=" + unsupportCombo +
                    ", isTaoHuaQian=" + isTaoHuaQian +
                    ", lotteryPropId=" + lotteryPropId +
                    ", lotteryPropCnt=" + lotteryPropCnt +
                    ", toUsedMulti=" + toUsedMulti +
                    ", topASid=" + topASid +
                    ", sid=" + sid +
                    ", ssid=" + ssid +
                    ", topSid=" + topSid +
                    ", subSid=" + subSid +
                    ", displayText=" + displayText +
                    ", displayTextForNickExt=" + displayTextForNickExt +
                    ", displayIcons=" + displayIcons +
                    ",displayTextForH5=" + displayTextForH5 +
                    '}';
        }

        /**
         * The receiver's nick, printed by toString next to targetName.
         */
        public String targetNick; //接收礼物用户昵称（非空）
    }

    /**
     * comboCnt has no initializer here, so it starts at 0, while SendGiftRequest starts its
     * comboCnt at 1.
     */
    @DontProguardClass
    public static class SendGiftMultipleRequest extends BaseRequest {
        long sid;//	Long	请求参数(非空)
        long ssid;//	Long	请求参数(非空)
        int usedChannel;//	Int	请求参数(非空)（默认值：0）
        long propsId;//	Long	请求参数(非空)
        int count;//	Integer	请求参数(非空)礼物数量
        int comboCnt; // 请求参数
        GiftSendUser senderUserInfo;//	Object	请求参数(非空)发送者用户信息
        List<GiftSendUser> recverUserInfos;//	Array	请求参数(非空)接收用户信息
        String expand;//	String	请求参数(非空)
        String payGateOrderId;//	String
    }

    /**
     * A send to a single receiver; here the senderimid and recverimid ids are Strings.
     */
    @DontProguardClass
    public static class SendGiftRequest extends BaseRequest {
        long propsId;              //	Long	请求参数(非空)
        long ssid;                 //	Long	请求参数(非空)
        int count;                 //	Integer	请求参数(非空)礼物数量
        int comboCnt=1; // 请求参数
        long sid;                  //	Long	请求参数(非空)
        String senderimid;       //	String	请求参数(非空)赠送礼物用户IMID
        long   senderuid; //	Long	请求参数(非空)赠送礼物用户UID
        String sendernickname; //	String	请求参数(非空)赠送礼物用户昵称
        int usedChannel; //	Int	请求参数(非空)（默认值：0）

        long   recveruid;  //	Long	请求参数(非空)接收用户yyno
        String  recverimid;//	String	请求参数(非空)接收用户imid
        String recvernickname; //	String	请求参数(非空)接收用户昵称
        String expand;//	String	请求参数(非空)
        String payGateOrderId;//	String

    }

    /**
     * Holds the parameters of a send (GiftSendParam) together with an int type.
     */
    @DontProguardClass
    public static class SendingGiftWrapper {
        public int type;
        /**
         * 发送礼物的参数
         */
        public GiftSendParam mParam;
    }

    /**
     * A gift id with its effect list, reusing EffectInfo.
     */
    @DontProguardClass
    public static class SimpleGiftEffect {
        public Long id;
        public List<EffectInfo> effect;
    }

    /**
     * How a tag is displayed; propsIds is one comma-separated string of ids, as the example beside
     * it shows.
     */
    @DontProguardClass
    public static class Tags implements Serializable {
        public String tag; // 标签的汉字
        public String tagColor; // 字体颜色
        public String tagBgColor; // 标签背景颜色
        public String tagPos; // 标签展示的位置
        public String tagImg; //标签logo地址
        public String propsIds;// 道具ID集合   100389,100412,100411,100410
    }

    /**
     * 用户头衔信息
     */
    @DontProguardClass
    public static class UserTitleInfo implements Serializable {

        /**
         * One user title entry, from the list that GiftDesc.parseUserTitleList parses.
         */
        public String userTitle;
        public String userTitleName;
        public int userTitleType;
    }
}
