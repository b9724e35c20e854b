/*
 * Each method looks up the host activity through the KFragment at call time, instead of keeping
 * it, and forwards to the host method of the same name with the same arguments and result.
 */
package com.duowan.qa.ybug.ui;

import android.os.Bundle;
import android.widget.Toast;

/**
 * Lets a KFragment drive the fragment stack of the KFragmentActivity that hosts it.
 */
public class FragmentHelper
{
    /**
     * The fragment whose host activity every call goes to; it is set once, in the constructor.
     */
    private final KFragment fragment;

    public FragmentHelper(KFragment fragment)
    {
        this.fragment = fragment;
    }

    public KFragment pushFragmentToPushStack(Class<?> klass, Bundle bundle, Boolean animated, int code)
    {
        return fragment.getKFragmentActivity().pushFragmentToPushStack(klass, bundle, animated, code);
    }

    public void popTopFragment()
    {
        fragment.getKFragmentActivity().popTopFragment();
    }

    public void popTopFragment(LifeCyclePacket lifeCyclePacket)
    {
        fragment.getKFragmentActivity().popTopFragment(lifeCyclePacket);
    }

    public Toast showToast(int stringId)
    {
        return fragment.getKFragmentActivity().showToast(stringId);
    }

    public void hideKeyboardForCurrentFocus()
    {
        fragment.getKFragmentActivity().hideKeyboardForCurrentFocus();
    }
}
