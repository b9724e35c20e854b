/*
 * An activity that keeps a stack of KFragments in one container. Each back stack entry is named
 * with the fragment's class tag. addTo notifies the current top through onAdd, or calls
 * onStackFilled when the stack is empty. It then instantiates the class by reflection, adds it and
 * pushes a named back stack entry. The pop methods act through the FragmentManager and then tell
 * the new top through onPop, or call onStackEmpty when nothing is left. Tags come from
 * class.toString(), so getFragment and popToFragment look a fragment up by its class alone.
 */
package com.duowan.qa.ybug.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.duowan.qa.ybug.bugInterface.TouchDelegate;

public abstract class KFragmentActivity extends FragmentActivity implements TouchDelegate.YBugUiTypeInterface
{
    //资源id
    public abstract int getFragmentContainerId();


    /**
     * The push and present methods build the same packet and lead to the same addTo call.
     */
    public KFragment pushFragmentToPushStack(Class<?> klass, Bundle bundle, Boolean animated, int code)
    {
        LifeCyclePacket lifeCyclePacket = new LifeCyclePacket();
        lifeCyclePacket.mClass = klass;
        lifeCyclePacket.bundle = bundle;
        lifeCyclePacket.animated = animated;
        lifeCyclePacket.code = code;
        return addTo(lifeCyclePacket);
    }

    public KFragment presentFragmentToPushStack(Class<?> klass, Bundle bundle, Boolean animated, int code)
    {
        LifeCyclePacket lifeCyclePacket = new LifeCyclePacket();
        lifeCyclePacket.mClass = klass;
        lifeCyclePacket.bundle = bundle;
        lifeCyclePacket.animated = animated;
        lifeCyclePacket.code = code;
        return addTo(lifeCyclePacket);
    }

    public KFragment addTo(LifeCyclePacket lifeCyclePacket)
    {

        Class<?> klass = lifeCyclePacket.mClass;
        // A null class returns null and leaves the stack unchanged.
        if (klass == null)
        {
            return null;
        }

        try
        {
            KFragment kFragment = getTopFragment();
            //如果上一页面存在
            if (kFragment != null)
            {
                // onAdd reaches the old top before the new fragment exists. LoginFragment uses
                // this hook to call startService2.
                kFragment.onAdd(lifeCyclePacket);
            }else
            {
                onStackFilled(lifeCyclePacket);
            }
            String tag = getFragmentTag(lifeCyclePacket);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The class needs an accessible no-argument constructor, or the exception is printed
            // and null is returned. It must also extend KFragment for the cast.
            KFragment kFragment1 = (KFragment) klass.newInstance();
            // The bundle and code are set before commit, so the new fragment can read them in its
            // own onCreateView.
            kFragment1.setBundleAndCode(lifeCyclePacket);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(getFragmentContainerId(), kFragment1, tag);
            //加到栈中
            fragmentTransaction.addToBackStack(tag);
            // This commit allows a push after the state is saved, at the cost of losing the
            // transaction on restore. It runs asynchronously, so getTopFragment may not see the
            // new fragment right away.
            fragmentTransaction.commitAllowingStateLoss();
            return kFragment1;
        } catch (InstantiationException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    public void popToFragment(LifeCyclePacket lifeCyclePacket)
    {
        Class<?> klass = lifeCyclePacket.mClass;
        if (klass == null)
        {
            return;
        }
        String tag = getFragmentTag(lifeCyclePacket);
        FragmentManager fragmentManager = getSupportFragmentManager();

        KFragment kFragment = (KFragment) fragmentManager.findFragmentByTag(tag);
        if (kFragment != null)
        {
            // Here onPop runs on the target before the pop, unlike popTop, which notifies after
            // popping.
            kFragment.onPop(lifeCyclePacket);
        }
        // With flags 0, this pops every entry above the most recent one named tag and leaves that
        // one on top. If no entry has that name, nothing is popped.
        fragmentManager.popBackStackImmediate(tag, 0);
    }

    public void popTop(LifeCyclePacket lifeCyclePacket)
    {
        // The pop is skipped when the back stack is empty, but the top is still notified or
        // onStackEmpty is called.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getSupportFragmentManager().popBackStackImmediate();
        }
        KFragment kFragment = getTopFragment();
        if (kFragment != null)
        {
            kFragment.onPop(lifeCyclePacket);
        } else
        {
            onStackEmpty(lifeCyclePacket);
        }
    }

    public void popToRoot()
    {
        while (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            // Each step goes through popTop(null), so every top in between gets onPop(null). The
            // last step calls onStackEmpty(null).
            popTopFragment();
        }
    }

    @Override
    public void onBackPressed()
    {
        KFragment kFragment = getTopFragment();
        Boolean canBack;
        if (kFragment != null)
        {
            // The top fragment can veto back by returning false. With no fragment, back proceeds.
            canBack = kFragment.onBackPressed();
        } else
        {
            canBack = true;
        }
        if (canBack)
        {
            // The framework pops the back stack if it has entries, and otherwise finishes the
            // activity. The new top is then notified with a null packet.
            super.onBackPressed();
            kFragment = getTopFragment();
            if (kFragment != null)
            {
                kFragment.onPop(null);
            } else
            {
                onStackEmpty(null);
            }
        }
    }

    protected KFragment getTopFragment()
    {
        Integer count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The top is the fragment whose tag matches the last entry's name. Example: after
            // pushing A and then B, the count is 2 and entry 1 carries B's tag, so B is returned.
            return (KFragment) fragmentManager.findFragmentByTag(getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        } else
        {
            return null;
        }
    }

    protected String getFragmentTag(LifeCyclePacket lifeCyclePacket)
    {
        // The tag is class.toString(), for example "class com.duowan.qa.ybug.ui.LoginFragment".
        // getFragment builds the same string, and pushing one class twice yields two entries with
        // the same tag.
        return new StringBuilder(lifeCyclePacket.mClass.toString()).toString();
    }

    public void onStackFilled(LifeCyclePacket lifeCyclePacket)
    {

    }

    public void onStackEmpty(LifeCyclePacket lifeCyclePacket)
    {

    }

    public void popTopFragment()
    {
        popTop(null);
    }

    public void popTopFragment(LifeCyclePacket lifeCyclePacket)
    {
        popTop(lifeCyclePacket);
    }

    public Toast showToast(String text)
    {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public Toast showToast(@StringRes int stringId)
    {
        Toast toast = Toast.makeText(this, getString(stringId), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    public void showKeyboardAtView(View view)
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(view, 1);
    }

    public void hideKeyboardForCurrentFocus()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Nothing is hidden when no view has focus.
        if (view != null)
        {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void exitFullScreen()
    {
        // Each of the fullscreen methods clears the opposing flag before adding its own, so the
        // two flags are never set together by these methods.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }


    public void enterFullScreen()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public KFragment getFragment(Class<?> klass)
    {
        return (KFragment) getSupportFragmentManager().findFragmentByTag(klass.toString());
    }
}
