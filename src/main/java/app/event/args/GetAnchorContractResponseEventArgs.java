/*
 * Carries one GetAnchorContractResponse from the LovePluginGiftProto model in a public, mutable
 * field.
 */
package app.event.args;

import com.cydemex.mobile.gift.model.LovePluginGiftProto;

public class GetAnchorContractResponseEventArgs {
    public GetAnchorContractResponseEventArgs(LovePluginGiftProto.GetAnchorContractResponse response) {
        this.response = response;
    }

    public LovePluginGiftProto.GetAnchorContractResponse response;

    /**
     * toString relies on the response's own string form for its content.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onGetAnchorContractResponse_EventArgs{" +
                "response=" + response +
                '}';
    }
}
