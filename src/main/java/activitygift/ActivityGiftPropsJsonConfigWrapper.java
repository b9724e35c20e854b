/*
 * Pairs an ActivityGiftPropsJsonConfig with a num and a receiverUid. Each accessor logs its
 * operation name to LogInjectManager under "Inject_ActivityGiftPropsJsonConfigWrapper" before
 * touching the field, and setters also log the new value.
 */
package activitygift;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.cydemex.mobile.gift.module.activitygift.ActivityGiftPropsJsonConfig;

public final class ActivityGiftPropsJsonConfigWrapper {
    /**
     * Stays null until setConfig runs; getConfig returns it unchanged.
     */
    private ActivityGiftPropsJsonConfig config;
    /**
     * Starts at 0 and is stored as given, with no check for zero or negative values.
     */
    private int num;
    /**
     * Stays 0 until setReceiverUid is called.
     */
    private long receiverUid;

    public final ActivityGiftPropsJsonConfig getConfig() {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"getMConfig"});
        return this.config;
    }

    public final int getNum() {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"getNum"});
        return this.num;
    }

    public final long getReceiverUid() {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"getReceiverUid"});
        return this.receiverUid;
    }

    public final void setConfig(ActivityGiftPropsJsonConfig  config) {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"setMConfig", config});
        this.config = config;
    }

    public final void setNum(int num) {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"setNum", Integer.valueOf(num)});
        this.num = num;
    }

    public final void setReceiverUid(long receiverUid) {
        LogInjectManager.info("Inject_ActivityGiftPropsJsonConfigWrapper", new Object[]{"setReceiverUid", Long.valueOf(receiverUid)});
        this.receiverUid = receiverUid;
    }
}
