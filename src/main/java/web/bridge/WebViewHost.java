package web.bridge;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment.IWebViewEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every factory method here may return null, so callers must check before adding the fragment.
 */
public interface WebViewHost {

    /**
     * 创建一个webview fragment
     *
     * @param url                 webview url
     * @param titleAtRight        标题是否靠右对齐
     * @param isFullScreen        是否全屏显示
     * @return webview fragment
     */
    @Nullable
    BaseLinkFragment createWebViewFragment(@Nullable String url, boolean titleAtRight, boolean isFullScreen);

    /**
     * 创建一个webview fragment
     *
     * @param url                 webview url
     * @param titleAtRight        标题是否靠右对齐
     * @param listener            webview 事件监听
     * @param isFullScreen        是否全屏显示
     * @return webview fragment
     */
    @Nullable
    BaseLinkFragment createWebViewFragment(@Nullable String url, boolean titleAtRight, @NotNull IWebViewEventListener listener, boolean isFullScreen);

    /**
     * 创建一个标题
     *
     * @return 标题Fragment
     */
    @Nullable
    BaseLinkFragment createWebViewTitleFragment();

    void addModule(@NotNull IApiModule module);

    /**
     * 创建一个全新的WebBus EventListener 对象
     * @return 实例
     */
    @Nullable
    LifecycleListener createWebBusEventListener();

    /**
     * The action is a Kotlin Function0 returning Unit, so Java callers must return Unit.INSTANCE.
     */
    void updateWebViewTitle(@NotNull BaseLinkFragment fragment, @NotNull Function0<Unit> action);

    /**
     * Receives the FragmentManager the host should use; pair it with onUiDestroy.
     */
    void onUiCreate(@NotNull FragmentManager mgr);

    /**
     * Returns a boxed Boolean that may be null, so unboxing it without a check can throw.
     */
    @Nullable
    Boolean onUiBackPressed();

    void onUiDestroy();

    void openWindow(int type, @Nullable String data);

}
