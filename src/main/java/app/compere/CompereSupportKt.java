/*
 * Checks compere support through the implementation found by DartsApi.getDartsNullable, logging
 * each call and answering false when none is registered.
 */
package app.compere;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;

public abstract class CompereSupportKt {
  public static final boolean supportsCompere() {
    LogInjectManager.info("Inject_IFuncDiffApiKt", "isSupportBeCompere");
    CompereSupport compereSupport = DartsApi.getDartsNullable(CompereSupport.class);
    return compereSupport != null ? compereSupport.isSupportBeCompere() : false;
  }
}
