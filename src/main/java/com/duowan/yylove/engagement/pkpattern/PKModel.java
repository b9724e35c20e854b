/*
 * Static, stateless helpers for PK mode display. One builds the punishment prompt from a numeric
 * code. One formats a charm count into a fixed-width seven-character string. One maps a charm
 * value to a weapon level through fixed thresholds.
 */
package com.duowan.yylove.engagement.pkpattern;

import com.yy.androidlib.util.logging.Logger;

import java.text.DecimalFormat;

public class PKModel {
    private static final String TAG = "PKModel";

    public static final String BATTLE_RULE="https://mp.weixin.qq.com/s/7N8pHpjyNQUor6KLDYT6eg";

    /**
     * Codes 0 to 7 append the matching punishment name to the prompt; any other code returns the
     * prompt prefix alone.
     */
    public static String getPunishString(int punish){
        String textPunish="请loser接收惩罚：";
        switch (punish){
            case 0://表白
                textPunish+="表白";
                break;
            case 1://改名字
                textPunish+="改名字";
                break;
            case 2://动物大作战
                textPunish+="动物大作战";
                break;
            case 3://上5楼
                textPunish+="上5楼";
                break;
            case 4://含水唱歌
                textPunish+="含水唱歌";
                break;
            case 5://吸字
                textPunish+="吸字";
                break;
            case 6://绕口令
                textPunish+="绕口令";
                break;
            case 7: //大笑30秒
                textPunish+="大笑30秒";
                break;
            default:
                textPunish+="";
                break;
        }
        return textPunish;
    }

    /**
     * Clamps to the range -999999 to 9999999 so the output is always seven characters. For
     * example, 42 gives "0000042", -42 gives "-000042" (six digits after the sign), and 12345678
     * is clamped to "9999999". If formatting throws, the all-zero default is returned.
     */
    public static String formatCharmCount(int charm){
        if(charm> 9999999){
            charm=9999999;
        }

        if(charm<-999999){
            charm=-999999;
        }
        DecimalFormat df=null;
        if(charm>=0){
            df=new DecimalFormat("0000000");
        }else{
            df=new DecimalFormat("000000");
        }

        String result="0000000";
        try {
            result=df.format(charm);
        }catch (Exception e){
            Logger.info(TAG, "formatCharmCount error,count:%d", charm);
        }

        return result;
    }

    /**
     * 负值返回 -1
     * 0 至 799 返回 0
     * 800 及以上按区间返回 1 ~ 7
     *
     * @param power 魅力值
     * @return 武器等级
     */
    public static int computeCapWeapon(int power) {
        // Lower bounds are inclusive, so 5200 gives 2 and 520142 gives 7; positive values from 1
        // to 799 match no branch and keep the initial 0.
        int weapon = 0;
        if (power == 0) {
            weapon = 0;
        } else if (power < 0) {
            weapon = -1;
        } else {
            if (power >= 800 && power < 5200) {
                weapon = 1;
            } else if (power >= 5200 && power < 18800) {
                weapon = 2;
            } else if (power >= 18800 && power < 52000) {
                weapon = 3;
            } else if (power >= 52000 && power < 88800) {
                weapon = 4;
            } else if (power >= 88800 && power < 131400) {
                weapon = 5;
            } else if (power >= 131400 && power < 520142) {
                weapon = 6;
            } else if (power >= 520142) {
                weapon = 7;
            }
        }

        return weapon;
    }
}
