/*
 * Maps room template id strings to known room kinds. fromId scans the constants by exact string
 * match, and isSupportTemplate accepts only the two named room ids.
 */
package com.cydemex.mobile.dispatch;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public enum RoomTemplateType {
    CydeMexRoom("268435460"),
    YYH5LoveRoom("33554516"),
    Unknown("0");

    private final String mTemplateId;

    RoomTemplateType(String templateId) {
        this.mTemplateId = templateId;
    }

    public static RoomTemplateType fromId(final String templateId) {
        LogInjectManager.info("Inject_RoomTemplateType", "fromId", templateId);
        for (RoomTemplateType type : RoomTemplateType.values()) {
            // Because equals is called on the stored id, a null templateId matches no constant and
            // the method returns Unknown. "0" also maps to Unknown through that constant's own
            // entry.
            if (type.getTemplateId().equals(templateId)) {
                return type;
            }
        }

        return Unknown;
    }

    public static boolean isSupportTemplate(final String templateId) {
        LogInjectManager.info("Inject_RoomTemplateType", "isSupportTemplate", templateId);
        return CydeMexRoom.getTemplateId().equals(templateId)
                || YYH5LoveRoom.getTemplateId().equals(templateId);
    }

    public String getTemplateId() {
        LogInjectManager.info("Inject_RoomTemplateType", "getTemplateId");
        return mTemplateId;
    }
}
