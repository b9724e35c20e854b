package app.host;

import android.content.Context;
import android.view.View;

/**
 * 空态缺省图.
 */
public interface LoadingViewProvider {

    /**
     * 创建空态视图.
     */
    View createView(Context context);

    /**
     * 显示空态视图.
     */
    void show();

    /**
     * 移除空态视图.
     */
    void hide();
}
