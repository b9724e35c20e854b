/*
 * Declares what a host component for user-operation dialogs or pages must supply: an optional
 * context and activity, reload and dismiss actions, and an OK/cancel dialog with Kotlin callbacks.
 * DefaultImpls is the static bridge that lets Java call showOkCancelDialog with onCancel left at
 * its default of null.
 */
package com.cydemex.dreamer.usercontrol.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户操作弹框／页面委托（弹框类宿主组件）
 */
public interface IUserOperaDelegate {

    /**
     * Both providers may return null, so callers must check the result before using it.
     */
    @Nullable Context provideContext();
    @Nullable FragmentActivity provideActivity();

    void reload();
    void dismissTarget();

    void showOkCancelDialog(
            @NotNull String message,
            boolean isHorizontal,
            @NotNull Function0<Unit> onOk,
            @Nullable Function0<Unit> onCancel
    );

    abstract class DefaultImpls {
        /**
         * i is the Kotlin default-argument mask, with one bit per parameter in declaration order:
         * 1 for message, 2 for isHorizontal, 4 for onOk and 8 for onCancel.
         */
        public static void showOkCancelDialog(IUserOperaDelegate delegate, String message, boolean isHorizontal, Function0 onOk, Function0 onCancel, int i, Object obj) {
            LogInjectManager.info("Inject_IUserOperaDelegate$DefaultImpls", new Object[]{"showOkCancelDialog$default", delegate, message, Boolean.valueOf(isHorizontal), onOk, onCancel, Integer.valueOf(i), obj});
            // A non-null obj marks a super call with default arguments, which this bridge refuses
            // with UnsupportedOperationException.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showOkCancelDialog");
            }
            // Only bit 8 has a default. With i = 8 the passed onCancel is replaced by null; with i
            // = 0 it is kept. Other bits change nothing.
            if ((i & 8) != 0) {
                onCancel = null;
            }
            delegate.showOkCancelDialog(message, isHorizontal, onOk, onCancel);
        }
    }
}
