/*
 * DialogFragment whose show and dismiss calls avoid crashing on fragment-state problems: dismiss
 * always takes the state-loss-allowed route and only while the fragment is added, and both show
 * overloads catch IllegalStateException and print it instead of throwing.
 */
package com.cydemex.mobile.arch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.lang.reflect.InvocationTargetException;

/**
 * Safe DialogFragment
 *
 */
public class SafeDialogFragment extends DialogFragment {
    @Override
    public void dismiss() {
        LogInjectManager.info("Inject_SafeDialogFragment", new Object[]{"dismiss"});
        // Routes plain dismiss through the state-loss variant, so dismissing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        LogInjectManager.info("Inject_SafeDialogFragment", new Object[]{"dismissAllowingStateLoss"});
        // A dialog that was never added, or has already been removed, is left alone.
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        LogInjectManager.info("Inject_SafeDialogFragment", new Object[]{"show", transaction, tag});
        // Stays 0 when super.show throws; otherwise holds the id super.show returns from
        // committing the transaction.
        int result = 0;
        try {
            result = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogInjectManager.info("Inject_SafeDialogFragment", new Object[]{"show", manager, tag});
        try {
            // noteStateNotSaved is looked up by reflection among the manager's public methods and
            // called to clear its saved-state flag before showing; any reflection failure is
            // printed and showing continues.
            manager.getClass().getMethod("noteStateNotSaved").invoke(manager);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
