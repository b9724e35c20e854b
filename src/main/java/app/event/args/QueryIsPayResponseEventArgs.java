/*
 * Wraps one QueryIsPayResponse from LovePluginGiftProto in a public, mutable field, so a handler
 * can replace it after construction.
 */
package app.event.args;

import com.cydemex.mobile.gift.model.LovePluginGiftProto;

public class QueryIsPayResponseEventArgs {
    public QueryIsPayResponseEventArgs(LovePluginGiftProto.QueryIsPayResponse response) {
        this.response = response;
    }

    public LovePluginGiftProto.QueryIsPayResponse response;

    /**
     * toString shows the response's own string form.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onQueryIsPayResponse_EventArgs{" +
                "response=" + response +
                '}';
    }
}
