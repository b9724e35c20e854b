/*
 * Host contract the live room calls for shared pieces: an optional empty-state loading view,
 * common components built from a count, a feedback entry, real-name status requests, and adding
 * gift and entrance-effect components.
 */
package app.host;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveComponentHost {

    /**
     * YY空态缺省图
     */
    @Nullable
    LoadingViewProvider getYYBearLoadingView();

    /**
     * 请求主播实名verifyStatus
     */
    void requestRealNameVerifyStatus(long uid);

    /**
     * 直播间相关的公共组件
     */
    @NotNull
    Object createCommonComponents(int componentCount);

    /**
     * 主播反馈入口
     */
    void feedback(@NotNull Context context);

    /**
     * 添加主播礼物麦组件
     */
    void addGiftComponent();

    /**
     * 添加进场特效组件
     */
    void addEntranceShowComponent();
}
