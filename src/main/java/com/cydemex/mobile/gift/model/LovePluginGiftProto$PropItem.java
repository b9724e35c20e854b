package com.cydemex.mobile.gift.model;

import com.duowan.lovebase.utils.quartzcountdown.CountDownTimer;
import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$PropItem {
    public int propsId;  //    Integer  应答参数   道具ID [非空]
    public int propCnt;//   Integer  应答参数  剩余数量 [非空]
    public long getTime;// Long  application get Time [非空]
    public long time;
    /**
     * Gson and Java serialization skip transient fields, so these hold only local countdown state.
     */
    public transient int currentCountDownSeconds;
    public transient CountDownTimer countDownTimer;
    public boolean hasGet;
}
