/*
 * Stores an IsGetGiftResp in a field named getGiftResp rather than resp, the name of the
 * constructor parameter, so callers read getGiftResp.
 */
package app.event.args;

import com.cydemex.mobile.gift.model.LovePluginGiftProto;

public class IsGetGiftRespEventArgs {

    public IsGetGiftRespEventArgs(LovePluginGiftProto.IsGetGiftResp resp) {
        this.getGiftResp = resp;
    }

    public LovePluginGiftProto.IsGetGiftResp getGiftResp;

    @Override
    public String toString() {
        return "IYYLoveCallback_onIsGetGiftResp_EventArgs{" +
                "getGiftResp=" + getGiftResp +
                '}';
    }
}
