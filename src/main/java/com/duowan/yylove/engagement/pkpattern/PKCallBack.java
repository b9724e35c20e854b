/*
 * Collects listener interfaces for PK mode events: gift guide and menu display, weapon sync, gift
 * sending, result animation, skill gain, skill display and team entry responses. Payloads come
 * from Types and PKResultData.
 */
package com.duowan.yylove.engagement.pkpattern;

import java.util.List;
import com.duowan.cydemex.engagement.pkpattern.PKResultData;

import nativemap.java.Types;

public class PKCallBack {
    public interface giftGuide {
        void onGiftGuideShow(String des);
        void onGiftGuideHide();
    }

    public interface menuShow{
        void oneMenuShow();
        void onGuideShow();
    }

    public interface SyncWeapon{
        void onSyncWeapon();
    }

    public interface sendGift{
        void onSendGift(Types.SSendGiftInfo sSendGiftInfo);
    }

    public interface resultAnim {
        void onShowPKResult(List<PKResultData> resultDataList);
    }

    public interface getSkill {
        void onShowGetSkill(int teamId, long uid);
    }

    public interface teamCallBack {
        void onTeamCallBack(Types.TResponseCode res,int enterTeamType);
    }

    /**
     * With no modifier, this nested interface is package-private, unlike the others here, so only
     * code in this package can implement or reference it.
     */
    interface showPKSkill{

        void onShowPKSkill(int teamId, int skillUid, boolean isSelf);
        void onHidePKSkill(int skillUid);
    }
}
