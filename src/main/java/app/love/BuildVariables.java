/*
 * Formats a fixed build-info string, "5.4.2 5.4.2 n15185-r1", after logging the call.
 */
package app.love;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class BuildVariables {

    /**
     * 返回版本构建信息
     */
    public static String getBuildInfo() {
        LogInjectManager.info("Inject_BuildVariables", new Object[]{"getBuildInfo"});
        return String.format("%s %s n%d-r%d", "5.4.2", "5.4.2", 15185, 1);
    }

}
