/*
 * Groups single-method listeners that activity queries use to hand back their results: user
 * activity info, invite-code check, qualification status, and compere invite and ticket info.
 */
package com.duowan.yylove.act;

/**
 * 活动回调集合
 *
 */
public interface Callback {
    interface OnQueryUserActInfo{
        void onUserActInfo(UserActInfo userActInfo);
    }

    interface OnValidateInviteCode{
        void onValidate(int result);
    }

    interface OnQueryValidateUserInfo{
        void onValidateInfo(int status);
    }

    interface OnQueryCompereInviteInfo{
        void onCompereInviteInfo(CompereInviteInfo compereInviteInfo);
    }

    interface OnQueryCompereTicketInfo{
        void onCompereTicketInfo(CompereTicketInfo compereTicketInfo);
    }
}
