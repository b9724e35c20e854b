/*
 * An abstract base for fragments managed by KFragmentActivity's stack. onCreateView inflates
 * getLayoutId(), gives the root match-parent size if it has no params, and installs a listener
 * that swallows every touch. It then hands the root to the subclass's onCreateView(group, state)
 * so the subclass can bind its views. setBundleAndCode copies the packet's bundle and code before
 * the fragment is added. onAdd and onPop do nothing by default and run when another fragment is
 * pushed over this one or when this one becomes top again.
 */
package com.duowan.qa.ybug.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public abstract class KFragment extends Fragment
{
    protected ViewGroup viewGroup;
    protected FragmentHelper fragmentHelper;
    protected int code;
    protected Bundle bundle;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The helper is created before super.onCreate, so it already exists during the framework's
        // own create work.
        fragmentHelper = new FragmentHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent drops the root's XML layout params, which is why defaults
        // are set below.
        this.viewGroup = (ViewGroup) inflater.inflate(getLayoutId(), null);

        if (viewGroup.getLayoutParams() == null)
        {
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Fragments are added on top of each other in one container, and swallowing touches stops
        // taps from reaching the fragment underneath.
        viewGroup.setOnTouchListener(new KFragmentOnTouchListener(this));
        onCreateView(viewGroup, savedInstanceState);

        return viewGroup;
    }

    protected abstract void onCreateView(ViewGroup group, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    public boolean onBackPressed()
    {
        // Returning true lets KFragmentActivity go back. Subclasses return false to block it.
        return true;
    }

    public KFragmentActivity getKFragmentActivity()
    {
        // This cast throws if the host activity is not a KFragmentActivity.
        return (KFragmentActivity) getActivity();
    }

    public void onAdd(LifeCyclePacket packet)
    {

    }

    public void onPop(LifeCyclePacket packet)
    {

    }

    public void setBundleAndCode(LifeCyclePacket lifeCyclePacket)
    {
        this.bundle = lifeCyclePacket.bundle;
        this.code = lifeCyclePacket.code;
    }

    class KFragmentOnTouchListener implements View.OnTouchListener
    {
        final KFragment kFragment;

        KFragmentOnTouchListener(KFragment kFragment)
        {
            this.kFragment = kFragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            return true;
        }
    }
}
