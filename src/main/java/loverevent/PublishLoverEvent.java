package loverevent;

import app.event.args.DualBadgeInfo;

import com.cydemex.mobile.publishlover.PublishLoverComponent;

/**
 * The party round's winner and their top contributor are published as lovers: the lover banner
 * (PublishLoverComponent) shows the pair. A missing side shows empty.
 */
public class PublishLoverEvent extends DualBadgeInfo {
    public PublishLoverEvent(PublishLoverComponent.LoverInfo left, PublishLoverComponent.LoverInfo right, boolean highlighted) {
        super(left == null ? null : left.avatar, left == null ? "" : left.nick, left == null ? "" : left.label, 0,
                right == null ? null : right.avatar, right == null ? "" : right.nick, right == null ? "" : right.label, 0,
                highlighted);
    }
}
