/*
 * Holds the settings of a gift-collecting activity, parsed from JSON. The settings cover whether
 * the activity is active, the icons for its button states, the texts for collected and empty
 * counts, and a list of text and background entries for each state. getStatusConfig builds the
 * object; the getters and setters only read and write the parsed fields.
 */
package com.duowan.yylove.engagement.data;

import com.duowan.cydemex.common.log.MLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 收集活动的配置数据
 */
public class CollectingActivityConfig {

    private static final String TAG = "CollectingActivityConfig";

    private boolean active;             // 活动状态： true正常  false无活动
    private String collapsedIcon;       // 收起时的icon
    private String collectIcon;         // 礼物弹层按钮的图标
    private String collectedItem;       // 已收礼计数的文案
    private String emptyItem;           // 未收礼计数的文案
    private List<StateListEntity> stateList;        // 各状态的文案和背景
    private String waitingIcon;         // 礼物等待接收的图标按钮

    /**
     * Gson fills the fields by name from the JSON content. If parsing throws, the error is logged
     * and the blank instance made beforehand is returned, with active false and every other field
     * null.
     */
    public static CollectingActivityConfig getStatusConfig(String content) {
        Gson gson = new Gson();
        CollectingActivityConfig activityConfig = new CollectingActivityConfig();
        try {
            // On success the parsed object replaces the blank default, so the default is returned
            // only when an exception was thrown.
            activityConfig = gson.fromJson(content,
                new TypeToken<CollectingActivityConfig>() {
                }.getType());

        } catch (Exception e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }

        return activityConfig;
    }

    public boolean getActive() {
        return active;
    }

    public String getCollapsedIcon() {
        return collapsedIcon;
    }

    public String getCollectIcon() {
        return collectIcon;
    }

    public String getCollectedItem() {
        return collectedItem;
    }

    public String getEmptyItem() {
        return emptyItem;
    }

    public List<StateListEntity> getStateList() {
        return stateList;
    }

    public String getWaitingIcon() {
        return waitingIcon;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCollapsedIcon(String collapsedIcon) {
        this.collapsedIcon = collapsedIcon;
    }

    public void setCollectIcon(String collectIcon) {
        this.collectIcon = collectIcon;
    }

    public void setCollectedItem(String collectedItem) {
        this.collectedItem = collectedItem;
    }

    public void setEmptyItem(String emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setStateList(List<StateListEntity> stateList) {
        this.stateList = stateList;
    }

    public void setWaitingIcon(String waitingIcon) {
        this.waitingIcon = waitingIcon;
    }

    /**
     * One entry of stateList. A key missing from the JSON leaves type at 0 and the strings at
     * null.
     */
    public static class StateListEntity {

        private String background;
        private String text;
        private int type;

        public String getBackground() {
            return background;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
