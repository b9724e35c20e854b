package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class LovePluginGiftProto$Tags implements Serializable {
    public String tag; // 标签的汉字
    public String tagColor; // 字体颜色
    public String tagBgColor; // 标签背景颜色
    public String tagPos; // 标签展示的位置
    public String tagImg; //标签logo地址
    /**
     * This is one comma-separated string, not a list, so split it before matching ids.
     */
    public String propsIds;// 道具ID集合   100389,100412,100411,100410
}
