/*
 * Host hook for opening an operation-menu dialog; callers must pass a non-null Activity and
 * FragmentManager for it to show with.
 */
package app.galbetia;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;

public interface GalbeTiaHost {

    /**
     * 显示操作菜单弹窗
     * @param activity activity
     * @param fragmentManager fragmentManager
     */
    void showGalbeTiaDialog(@NotNull Activity activity,
                             @NotNull FragmentManager fragmentManager);

}
