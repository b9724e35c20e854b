/*
 * Share operations: whether to show a share item, a general share taking nullable inputs, and a
 * live-room share that requires info.
 */
package app.share2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareService {

    boolean canShowShareItem();

    void share(@Nullable Context context, @Nullable ShareInfo info);

    void shareLiveRoom(@Nullable Context context, @NotNull ShareInfo info, @Nullable String text);
}
