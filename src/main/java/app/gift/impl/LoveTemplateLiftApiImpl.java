/*
 * Links channel preparation to the live template lifecycle. initChannelLinkPrepare registers this
 * object with ChannelPrepareHelper under the FRIEND link channel type, and channelLinkPrepare
 * passes the top sid, sub sid and template id of each non-null preparation info to
 * LiveTemplateLife.
 */
package app.gift.impl;

import app.host.ChannelLinkPreparer;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.api.constantdata.LinkChannelConstants;
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareCallback;
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareHelper;
import com.duowan.mobile.basemedia.channel.prepare.ChannelPrepareInfo;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.LiveTemplateLife;

public final class LoveTemplateLiftApiImpl implements ChannelLinkPreparer, ChannelPrepareCallback {
    public void channelLinkPrepare(ChannelPrepareInfo channelPrepareInfo) {
        LogInjectManager.info("Inject_ZwLoveTemplateLiftApiImpl", new Object[]{"channelLinkPrepare", channelPrepareInfo});
        if (channelPrepareInfo != null) {
            Logger.info("ZwLoveTemplateLiftApiImpl", "channelLinkPrepare");
            // The final flag is true only when joinChannelType equals 1000; a null info does
            // nothing beyond the inject log.
            LiveTemplateLife.INSTANCE.onHandleJoinChannelEvent(channelPrepareInfo.topSid, channelPrepareInfo.subSid, channelPrepareInfo.templateId, 1000 == channelPrepareInfo.joinChannelType);
        }
    }

    @Override
    public void initChannelLinkPrepare() {
        LogInjectManager.info("Inject_ZwLoveTemplateLiftApiImpl", new Object[]{"initChannelLinkPrepare"});
        // The key is the enum ordinal, so reordering the LinkChannelType constants changes the key
        // this callback is registered under.
        ChannelPrepareHelper.register(LinkChannelConstants.LinkChannelType.FRIEND.ordinal(), this);
    }
}
