/*
 * Groups the listener interfaces for person-related results: profile fetch and update, received
 * gifts, charging and discounts, follow and blacklist changes, random nickname suggestions, buddy
 * verification and relation responses. Each interface carries one kind of result, and some split
 * outcomes into several methods.
 */
package com.duowan.cydemex.person.callback;

import java.util.List;

import nativemap.java.Types;

public interface PersonCallBack {
    /**
     * Has two callbacks: the full profile arrives with a response code, and the base profile
     * arrives without one.
     */
    interface OnPersonInfoListener {

        void onPersonInfo(Types.TResponseCode code, Types.SPersonInfo personInfo);

        void onPersonBaseInfo(Types.SPersonBaseInfo personBaseInfo);

    }

    interface OnPersonGenderSelectFinishedListener {
        void onPersonGenderSelectFinished();
    }

    interface OnUpdatePersonInfoListener {

        void onUpdatePersonInfo(Types.TResponseCode code);

    }

    interface OnGetReceivedGiftListener {

        void onGetReceivedGift(List<Types.SGiftInfo> giftInfos, int showMedal);
    }

    /**
     * Reports the order that was created for a charge; localChargeId identifies the request on the
     * caller's side.
     */
    interface OnSendChargeListener {

        void onSendCharge(int localChargeId, Types.TPaymentType paymentType, String orderId, String payUrl);
    }

    /**
     * A charge ends in one of three outcomes, and each outcome has its own method.
     */
    interface OnChargeResultListener {
        void onChargeSuccess();

        void onChargeFail();

        void onChargeCancel();
    }

    interface OnQueryDiscountListListener {

        void onQueryDiscountList(List<Types.SPropDiscountInfo> giftInfos);
    }

    /**
     * Follow, unfollow, black and unblack each report only a success flag and give no error
     * detail.
     */
    interface OnFollowListener {

        void onFollow(boolean isSuccess);

    }

    interface OnUnFollowListener {

        void onUnFollow(boolean isSuccess);

    }

    interface OnBlackListener {

        void onBlack(boolean isSuccess);

    }

    interface OnUnBlackListener {

        void onUnBlack(boolean isSuccess);

    }

    /**
     * The suggestions come back as four separate string lists: nicknames, portraits, titles and
     * contents.
     */
    interface OnGetRandomNickListener {

        void onGetRandomNick(List<String> nicks, List<String> portraits, List<String> titles, List<String> contents);

    }

    interface GetBuddyVerifyCallBack {
        void onVerify(long uid, int op, long timestamp, String reason);
    }

    interface RelationResponseCallBack {
        void onRelationResponse(int type);
    }
}
