/*
 * Maps an origin game type code to a supported mobile game type and logs every lookup. The two
 * annotation types are markers only.
 */
package com.cydemex.mobile.config;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Constants {
    // 手游支持的游戏种类
    @Retention(RetentionPolicy.SOURCE)
    public @interface MobileSupportGameType {}

    /**
     * With SOURCE retention, the compiler discards this annotation, so it has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Team {}

    // Origin types without a supported counterpart map to 0
    @MobileSupportGameType
    public static int getGameTypeByOriginType(int originGameType) {
        // The log call runs before the mapping, so even unsupported codes are logged.
        LogInjectManager.info("Inject_Constants", new Object[]{"getGameTypeByOriginType", originGameType});
        // Stays 0 when no case matches. For example, 20 returns 0.
        @MobileSupportGameType int targetGameType = 0;
        // Supported codes 2, 7, 8, 18, 19 and 24 to 28 come back unchanged. For example, 18
        // returns 18.
        switch (originGameType) {
            case 2:
                targetGameType = 2;
                break;
            case 7:
                targetGameType = 7;
                break;
            case 8: case 18: case 19:
                targetGameType = originGameType;
                break;
            case 24:
                targetGameType = 24;
                break;
            case 25:
                targetGameType = 25;
                break;
            case 26:
                targetGameType = 26;
                break;
            case 27:
                targetGameType = 27;
                break;
            case 28:
                targetGameType = 28;
                break;
        }
        return targetGameType;
    }
}
