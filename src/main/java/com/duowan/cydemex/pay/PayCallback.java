/*
 * Groups the payment listener interfaces: ad banner config loaded or failed, a yTicket balance
 * result with its timestamp, and whether sending a paid gift succeeded.
 */
package com.duowan.cydemex.pay;


import com.duowan.yylove.pay.AdBannerInfo;
import java.util.List;

public interface PayCallback {
    public interface AdBannerConfigCallback{

        void adBannerConfig(List<AdBannerInfo> adList);

        void adBannerFail();

    }

    public interface QueryYTicketCallback {

        void onQueryYTicket(double yTicket, long timestamp);

    }

    public interface SendPaidPropsCallback {

        /**
         * 支付礼物
         * @param isSuccess 付費是否成功
         */
        void paidProps(boolean isSuccess);
    }

}
