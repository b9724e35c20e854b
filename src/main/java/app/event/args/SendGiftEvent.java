/*
 * Carries a team name and skill type from a gift send. It maps the team name to a side index and
 * reposts the skill as a ShowGetSkillEvent on the plugin bus.
 */
package app.event.args;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.log.Logger;

import com.biz.love.pk.PKModelHelper;

public class SendGiftEvent {
    public String teamName;
    public int skillType;

    public SendGiftEvent(String teamName, int skillType) {
        this.teamName = teamName;
        this.skillType = skillType;
    }

    /**
     * Returns 0 for the left team and 1 otherwise, matching ShowGetSkillEvent.isLeftTeam, which
     * treats 0 as left.
     */
    public int getTeam() {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGift_EventArgs", new Object[]{"getTeam"});
        if (isLeftTeam()) {
            return 0;
        } else {
            return 1;
        }
    }

    public final boolean isLeftTeam() {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGift_EventArgs", new Object[]{"isLeftTeam"});
        // The team is left only when teamName equals one of two fixed names; null or any other
        // name counts as right.
        return "\u5bcc\u8d35\u7d2b\u961f".equals(teamName) || "\u5bcc\u8d35\u6a59\u961f".equals(teamName);
    }

    public void postContinue() {
        LogInjectManager.info("Inject_IYYLoveCallback_onSendGift_EventArgs", new Object[]{"postContinue"});
        // The skill code is translated by PKModelHelper before it is logged and posted.
        int mapSkill = PKModelHelper.mapSkillCode(skillType);
        Logger.df("IYYLoveCallback_onSendGift_EventArgs", "postContinue team:%d,skill:%d", new Object[]{getTeam(), mapSkill});
        // The bus is cast to EventBus, so a different bus type would throw ClassCastException
        // here.
        EventBus pluginBus = (EventBus) EventApi.getPluginBus("plugin_cydemex");
        pluginBus.post(new ShowGetSkillEvent(getTeam(), mapSkill));
    }
}
