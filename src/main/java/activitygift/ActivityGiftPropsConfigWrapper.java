/*
 * Holds an activity gift props config: a raw List of configs plus begin, end and countDown longs.
 * Every getter and setter first logs through LogInjectManager under the tag
 * "Inject_ActivityGiftPropsConfigWrapper", giving the operation name and, for setters, the new
 * value. It then reads or writes the field.
 */
package activitygift;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.List;

public final class ActivityGiftPropsConfigWrapper {
    /**
     * Raw List with no element type; it stays null until setConfigs is called, and getConfigs
     * returns it as is.
     */
    private List configs;
    private long begin;
    private long end;
    /**
     * The longs start at 0 and are stored without range checks, so end may be set to a value
     * before begin.
     */
    private long countDown;

    public final long getBegin() {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"getMBegin"});
        return this.begin;
    }

    public final List getConfigs() {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"getMConfigs"});
        return this.configs;
    }

    public final long getEnd() {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"getMEnd"});
        return this.end;
    }

    public final void setBegin(long begin) {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"setMBegin", Long.valueOf(begin)});
        this.begin = begin;
    }

    public final void setConfigs(List configs) {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"setMConfigs", configs});
        this.configs = configs;
    }

    public final long getCountDown() {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"getMCountDown"});
        return this.countDown;
    }

    public final void setCountDown(long countDown) {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"setMCountDown", Long.valueOf(countDown)});
        this.countDown = countDown;
    }

    public final void setEnd(long end) {
        LogInjectManager.info("Inject_ActivityGiftPropsConfigWrapper", new Object[]{"setMEnd", Long.valueOf(end)});
        this.end = end;
    }
}
