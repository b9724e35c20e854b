package com.cydemex.mobile.gift.model;

import androidx.annotation.Nullable;

import com.duowan.lovebase.utils.ListUtils;
import com.duowan.lovebase.utils.repository.JsonHelper;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$GiftDesc implements Serializable {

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
    /**
     * These flags are strings, not booleans, so compare the text. The defaults apply only when the
     * payload omits the key.
     */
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
    /**
     * This stays -1 unless the payload sets a limit.
     */
    public int maxPropsNum = -1; // 最大数量
    public int showDiamond; // 是否展示钻石 0：不显示;1：礼物价值;2：钻石价值
    @Nullable
    public ArrayList<LovePluginGiftProto$EffectInfo> effectListParse;
    @Nullable
    public ArrayList<LovePluginGiftProto$GiftNumber> numberListParse;
    @Nullable
    public String userTitleList; //用户的头衔列表
    public ArrayList<LovePluginGiftProto$UserTitleInfo> userTitleInfoParse;

    /**
     * randomEffect starts as an empty list rather than null.
     */
    public ArrayList<LovePluginGiftProto$RandomEffect> randomEffect = new ArrayList<>();

    @Nullable
    public String isGraffitiProp = "false"; // 是否是涂鸦礼物  true-是涂鸦礼物   false-不是涂鸦礼物
    /**
     * 礼物顶栏
     */
    @Nullable
    public LovePluginGiftProto$GiftBannerInfo bannerInfo;

    /**
     * Rebuilds effectListParse from the raw effectList string. Call it again after effectList
     * changes, because the parsed list is not refreshed on its own.
     */
    public void parseEffect() {
        // Unlike parseUserTitleList, no empty check comes before this parse.
        effectListParse = JsonHelper.fromJson(effectList, new TypeToken<List<LovePluginGiftProto$EffectInfo>>() {
        }.getType());
    }

    public void parseNumberList() {
        numberListParse = JsonHelper.fromJson(numberList, new TypeToken<List<LovePluginGiftProto$GiftNumber>>() {
        }.getType());
    }

    public void parseUserTitleList() {
        // When the title string counts as empty, parsing is skipped and userTitleInfoParse keeps
        // its previous value.
        if (ListUtils.isEmpty(userTitleList)) {
            return;
        }
        userTitleInfoParse = JsonHelper.fromJson(userTitleList, new TypeToken<List<LovePluginGiftProto$UserTitleInfo>>() {
        }.getType());
    }
}
