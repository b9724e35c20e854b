/*
 * Static helpers for the PK battle screen. They clamp and zero-pad charm counts, format a
 * minutes:seconds tip, map a charm count to a weapon tier, and map skill ids to icons. They also
 * map gift ids to skills, build the punishment text and tell whether a seat position is on the
 * yellow team.
 */
package com.duowan.cydemex.engagement.pkpattern;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PKHelper {
    private static final String TAG = "PKModel";

    public static final int SKILL_LUCK = 1;
    public static final int SKILL_WISH = 2;
    public static final int SKILL_RESURGENCE = 3;
    public static final int SKILL_SILENCE = 4;

    public static final String BATTLE_RULE = "https://mp.weixin.qq.com/s/7N8pHpjyNQUor6KLDYT6eg";

    public enum BattleGroupResultType {
        LeftGroupWin, RightGroupWin,
    }

    /**
     * Clamps to -999999..9999999 and zero-pads so both signs print as seven characters: 42 gives
     * "0000042", -42 gives "-000042"; if formatting throws, "0000000" is returned.
     */
    public static String formatCharmCount(int charm) {
        final String MAX_SIZE = "0000000";
        final String MIN_SIZE = "000000";
        if (charm >  9999999) {
            charm = 9999999;
        }
        if (charm < -999999) {
            charm = -999999;
        }
        DecimalFormat decimalFormat = new DecimalFormat(charm < 0 ? MIN_SIZE : MAX_SIZE);
        String res = "0000000";
        try {
             res = decimalFormat.format(charm);
        } catch (Exception e) {
            MLog.info(TAG, "formatCharmCount error,count:%d", charm);
        }
        return res;
    }

    /**
     * Only the minute and second fields are printed, so an hour or more wraps: 3,900,000 ms shows
     * "05:00" in a time zone with a whole-hour offset.
     */
    public static String getMinSecTimeTip(long mills) {
        Date date;
        date = new Date(mills);
        return new SimpleDateFormat("mm:ss").format(date);
    }

    /**
     * 计算加载武器
     */
    public static int computeCapWeapon(int charmCount) {
        // Tiers by charm: 0 and 1..799 give 0, negatives give -1, then 800, 5200, 18800, 52000,
        // 88800, 131400 and 520142 start tiers 1 to 7; for example 20000 gives 3.
        if (charmCount == 0) {
            return 0;
        }
        if (charmCount < 0) {
            return -1;
        }

        if (charmCount >= 800 && charmCount < 5200) {
            return 1;
        } else if (charmCount >= 5200 && charmCount < 18800) {
            return 2;
        } else if (charmCount >= 18800 && charmCount < 52000) {
            return 3;
        } else if (charmCount >= 52000 && charmCount < 88800) {
            return 4;
        } else if (charmCount >= 88800 && charmCount < 131400) {
            return 5;
        } else if (charmCount >= 131400 && charmCount < 520142) {
            return 6;
        } else if (charmCount >= 520142) {
            return 7;
        }
        return 0;
    }

    public static int getLockSkillIconId(long skillId, boolean isLock) {
        // The id is narrowed to int before matching; any id outside 1..4 falls through to the
        // locked luck icon.
        switch ((int) skillId) {
            case SKILL_LUCK:
                return !isLock ? R.drawable.cydemex_battle_skill_luck : R.drawable.cydemex_battle_skill_luck_lock;
            case SKILL_WISH:
                return isLock ? R.drawable.cydemex_battle_skill_wish_lock : R.drawable.cydemex_battle_skill_wish;

            case SKILL_RESURGENCE:
                return isLock ? R.drawable.cydemex_battle_skill_resurgence_lock : R.drawable.cydemex_battle_skill_resurgence;

            case SKILL_SILENCE:
                return isLock ? R.drawable.cydemex_battle_skill_silence_lock : R.drawable.cydemex_battle_skill_silence;
        }
        return R.drawable.cydemex_battle_skill_luck_lock;
    }

    /**
     * Types 0..7 pick a punishment; any other type keeps the error text, and every result carries
     * the same prefix.
     */
    public static String getPunishString(int type) {
        String punish = "惩罚结果返回错误";
        switch (type) {
            case 0:
                punish = "表白";
                break;
            case 1:
                punish = "改名字";
                break;
            case 2:
                punish = "动物大作战";
                break;
            case 3:
                punish = "上5楼";
                break;
            case 4:
                punish = "含水唱歌";
                break;
            case 5:
                punish = "吸字";
                break;
            case 6:
                punish = "绕口令";
                break;
            case 7:
                punish = "大笨30秒";
                break;
        }
        return "请loser接收惩罚：" + punish;
    }

    /**
     * Gift ids 10, 30, 66 and 188 map to the four skills; any other gift id yields SKILL_LUCK.
     */
    public static int getSkillByGift(int giftId) {
        int skillId = SKILL_LUCK;
        switch (giftId) {
            case 10:
                skillId = SKILL_LUCK;
                break;
            case 30:
                skillId = SKILL_WISH;
                break;
            case 66:
                skillId = SKILL_RESURGENCE;
                break;
            case 188:
                skillId = SKILL_SILENCE;
                break;
        }
        return skillId;
    }

    /**
     * Positions 0 to 3 are yellow; every other value, negatives included, returns false.
     */
    public static boolean isYellowTeam(int position) {
        return position == 0 || position == 1 || position == 2 || position == 3;
    }

}
