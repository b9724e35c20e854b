package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

@DontProguardClass
public class LovePluginGiftProto$RandomEffect implements Serializable {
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
