/*
 * Static helpers that answer seat and skill questions for PK play by reading the current key info
 * from one of three sources: the game plugin singleton, or the AllaDor or MidaTia model fetched
 * from LoveModelManager. Each query logs its input and result under the PKModel tag and falls back
 * to false when the model or its key info is absent. Seats 0 to 3 count as the own team through
 * isTeamSeat, and every other seat as the opponent's. The remaining helpers turn punishment and
 * skill codes into text or ordinals, and format milliseconds as minutes and seconds.
 */
package com.biz.love.pk;

import app.proto.GuestInfo;
import proto.AllaDorKeyInfo;
import app.proto.KeyInfo3;
import app.proto.MidaTiaKeyInfo;
import app.proto.SessionReport;

import app.log.LogFacade;

import com.duowan.cydemex.playmodel.allador.AllaDorModel2;
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.mobile.model.CydeMexGamePluginModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PKModelHelper
{
    /**
     * A seat counts as occupied when the timestamp field of its SessionReport entry is positive. A
     * missing key info, a missing seat array or a seat outside 0 to 7 leaves the value at 0 and
     * returns false, so seat 8 never touches the array.
     */
    public static boolean isSeatHasGuestByPk(int seatId) {

        CydeMexGamePluginModel gamePluginModel = CydeMexGamePluginModel.getInstance();
        KeyInfo3 keyInfo = gamePluginModel.getKeyInfo();
        long targetUid = 0;
        if (keyInfo != null && keyInfo.guestSeats != null && seatId >= 0 && seatId <= 7) {
            SessionReport sessionReport = keyInfo.guestSeats[seatId];
            targetUid = sessionReport.timestamp;
        }
        boolean result = targetUid > 0;
        LogFacade.infoFormat("PKModel", "isSeatHasGuestByPk called with position: %d , targetUid:%d, return %b", seatId, targetUid, result);
        return result;
    }

    /**
     * Looks for a positive guest uid at the seat in the AllaDor key info. A missing model, missing
     * key info or null team array returns false.
     */
    public static boolean isSeatHasGuestByAllaDor(int seatId) {
        AllaDorModel2 allaDorModel2 = LoveModelManager.getModel2(AllaDorModel2.class);
        AllaDorKeyInfo keyInfo = null;
        if (allaDorModel2 != null) {
            keyInfo = allaDorModel2.getKeyInfo();
        }
        long targetUid = 0;
        if (keyInfo != null) {
            // Seats 4 and up index the right team's guests from zero, so seat 6 reads rightGuestInfo[2].
            // Seats 0 to 3 read the left team's guests directly, and negative ids give false.
            if (seatId >= 4) {
                if (keyInfo.rightGuestInfo == null) {
                    targetUid = 0;
                } else {
                    GuestInfo guestInfo = keyInfo.rightGuestInfo[seatId - 4];
                    targetUid = guestInfo.uid;
                }
            } else {
                if (seatId < 0) {
                    targetUid = 0;
                } else {
                    if (keyInfo.leftGuestInfo == null) {
                        targetUid = 0;
                    } else {
                        GuestInfo guestInfo = keyInfo.leftGuestInfo[seatId];
                        targetUid = guestInfo.uid;
                    }
                }
            }
        }
        boolean result = targetUid > 0;
        LogFacade.infoFormat("PKModel", "isSeatHasGuestByAllaDor called with position: %d , targetUid:%d, return %b", seatId, targetUid, result);
        return result;
    }

    /**
     * Takes my team's skill from the MidaTia grab info for seats 0 to 3 and the opponent's for any
     * other seat, converts it with PKTeamSkills.getSkillType and returns true only for type 3, so
     * seat 5 reports on the opposing team. With no model or grab info it logs a warning and
     * returns false.
     */
    public static boolean myTeamHaveReviveSkillByPk(int seatId) {
        LoveMidaTiaModel midaTiaModel = LoveModelManager.getModel2(LoveMidaTiaModel.class);
        MidaTiaKeyInfo keyInfo = null;
        if (midaTiaModel != null) {
            keyInfo = midaTiaModel.getGrabInfo();
        }
        boolean result = false;
        if (keyInfo != null) {
            int skillType;
            if (PKModelHelper.isTeamSeat(seatId)) {
                skillType = PKTeamSkills.getSkillType(PKTeamSkills.getMyTeam(keyInfo));
            } else {
                skillType = PKTeamSkills.getSkillType(PKTeamSkills.getOpponentTeam(keyInfo));
            }
            result = skillType == 3;
            LogFacade.infoFormat("PKModel", "myTeamHaveReviveSkillByPk called skillType :%d, return %b", skillType, result);
        } else {
            result = false;
            LogFacade.warn("PKModel", "myTeamHaveReviveSkillByPk called return false！");
        }
        return result;
    }

    /** The fight layer's name for myTeamHaveReviveSkillByAllaDor. */
    public static boolean myTeamHasReviveSkillByAllaDor(int seatId) {
        return myTeamHaveReviveSkillByAllaDor(seatId);
    }

    /**
     * Makes the same decision as the MidaTia variant, but reads the AllaDor key info and uses
     * getTeamSkill for seats 0 to 3 and getOpponentSkill for any other seat, including negative
     * ids.
     */
    public static boolean myTeamHaveReviveSkillByAllaDor(int seatId) {
        AllaDorModel2 allaDorModel2 = LoveModelManager.getModel2(AllaDorModel2.class);
        AllaDorKeyInfo keyInfo = null;
        if (allaDorModel2 != null) {
            keyInfo = allaDorModel2.getKeyInfo();
        }
        boolean result = false;
        if (keyInfo != null) {
            int skillType;
            if (isTeamSeat(seatId)) {
                skillType = PKTeamSkills.getSkillType(PKTeamSkills.getTeamSkill(keyInfo));
            } else {
                skillType = PKTeamSkills.getSkillType(PKTeamSkills.getOpponentSkill(keyInfo));
            }
            result = skillType == 3;
            LogFacade.infoFormat("PKModel", "myTeamHaveReviveSkillByAllaDor called skillType :%d, return %b", skillType, result);
        } else {
            result = false;
            LogFacade.warn("PKModel", "myTeamHaveReviveSkillByAllaDor called return false！");
        }
        return result;
    }

    /**
     * Only the exact values 0 to 3 return true, so negatives and values past 7 count as not on the
     * team.
     */
    public static boolean isTeamSeat(int seat) {
        if (seat == 0 || seat == 1 || seat == 2 || seat == 3) {
            return true;
        }
        // 对手的
        // 4 5 6 7
        return false;
    }

    /**
     * Types 0 to 7 each pick one fixed text. Any other type keeps the default error text, which
     * still follows the same prompt prefix.
     */
    public static String getPunishmentText(int type) {
        String punishText = "惩罚结果返回错误";
        switch (type) {
            case 0:
                punishText = "表白";
                break;
            case  1:
                punishText = "改名字";
                break;
            case 2:
                punishText = "动物大作战";
                break;
            case 3:
                punishText = "上5楼";
                break;
            case 4:
                punishText = "含水唱歌";
                break;
            case 5:
                punishText = "吸字";
                break;
            case 6:
                punishText = "绕口令";
                break;
            case 7:
                punishText = "大笑30秒";
                break;
            default:
                break;
        }
        return "请loser接收惩罚：" + punishText;
    }

    /**
     * Maps 30 to 2, 10 to 1, 66 to 3 and 188 to 4.
     */
    public static int mapSkillCode(int skillCode) {
        // unknown codes map to 1
        switch (skillCode) {
            case 30:
                return 2;
            case 10:
                return 1;
            case 66:
                return 3;
            case 188:
                return 4;
        }
        return 1;
    }

    /**
     * Formats through a Date in the default time zone and keeps only minutes and seconds, so hours
     * are dropped: 3,725,000 ms (1 h 2 min 5 s) prints 02:05 in a whole-hour zone.
     */
    public static String formatTime(long timeInMilliseconds) {
        Date date = new Date(timeInMilliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
        String timeString = dateFormat.format(date);
        return timeString;
    }
}
