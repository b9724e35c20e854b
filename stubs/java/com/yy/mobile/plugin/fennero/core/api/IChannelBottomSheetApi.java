// Stand-in for the live host's bottom-sheet API (com.yy.mobile.plugin.fennero.core.api): the host
// registers it in CoreApiManager; the gift panel's first-recharge entry asks it to open the
// recharge sheet for the given amount.
package com.yy.mobile.plugin.fennero.core.api;

public interface IChannelBottomSheetApi {
    void clickGame(int yy);
}
