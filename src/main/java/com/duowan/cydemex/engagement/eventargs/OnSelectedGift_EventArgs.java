/*
 * Holds a reference to the GiftViewPager.GiftInfo passed in; nothing is checked, so it may be
 * null.
 */
package com.duowan.cydemex.engagement.eventargs;

import com.duowan.cydemex.gift.GiftViewPager;

public class OnSelectedGift_EventArgs {

    public GiftViewPager.GiftInfo selectedGiftInfo;

    public OnSelectedGift_EventArgs(GiftViewPager.GiftInfo selectedGift) {
        this.selectedGiftInfo = selectedGift;
    }

}
