/*
 * Contract for showing a tip dialog over an optional, weakly held Activity and for hiding it.
 */
package dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogTipView {

    void onShowDialogTip(@Nullable WeakReference<Activity> weakReference, @NotNull DialogCallback callback);

    void hideDialogTip();
}
