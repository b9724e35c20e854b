/*
 * Callback asking the UI to reload, given a type code and a Bundle of extra data.
 */
package app.channel.events;

import android.os.Bundle;

/**
 * @Desc: UI数据刷新
 */
public interface ReloadUiListener {
    void onReloadUi(int type, Bundle bundle);
}
