package com.cydemex.mobile.gift.model;

import com.duowan.lovebase.utils.ListUtils;
import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

@DontProguardClass
public class LovePluginGiftProto$PropInfo implements Serializable {
    public static final int TYPE_NORMAL = 0;
    /**
     * The TYPE_ constants are compared against type and are not sequential.
     */
    public static final int TYPE_SEAL = 10086;
    public static final  int TYPE_PUZZLE= 14;
    public static final int TYPE_RANDOM_PROP = 13;

    public int propsId;//	Integer	应答参数(非空)
    public String name;//	String	应答参数(非空)
    public int type;  //	Integer	应答参数(非空)
    public String priceDesc ;
    public LovePluginGiftProto$GiftDesc desc;
    /**
     * Because pricingList starts empty, getCurrencyAmount returns 0 until prices arrive.
     */
    public ArrayList<LovePluginGiftProto$GiftPriceInfo> pricingList = new ArrayList<>();//Array	 消耗货币列表

    /**
     * Example: entries {type 1, amount 5} and {type 32, amount 8} return 8, while {type 1, amount
     * 5} alone returns 5.
     */
    public int getCurrencyAmount() {
        // An empty or missing list returns 0.
        if (ListUtils.isEmpty(pricingList)) {
            return 0;
        }

        // prefer the price in currency type 32, otherwise fall back to the first entry
        for (LovePluginGiftProto$GiftPriceInfo giftPriceInfo : pricingList) {
            if (giftPriceInfo.currencyType == 32) {
                return giftPriceInfo.currencyAmount;
            }
        }

        // A null first entry returns 0 instead of throwing.
        return pricingList.get(0) != null ? pricingList.get(0).currencyAmount : 0;
    }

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
