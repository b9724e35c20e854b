/*
 * Hosts the bug-tool screens in a single activity whose fragments go on a push stack inside the
 * pushContainer view. On a fresh start it reads the intent's "type" extra to pick the first
 * fragment, and it closes itself once that stack empties. Touches, pause and resume are all
 * forwarded to the shared agent.
 */
package com.duowan.qa.ybug.ui;

import android.os.Bundle;
import android.view.MotionEvent;

import com.duowan.qa.ybug.AgentImpl;
import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.bugInterface.TouchDelegate;

public class UiActivity extends KFragmentActivity implements TouchDelegate.YBugUiTypeInterface {
    protected boolean locationNeeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btg_activity);
        // Runs only on a fresh start, not when the activity is recreated from saved state, so no
        // second starting fragment is pushed.
        if (savedInstanceState == null && getIntent() != null) {
            // 100: bug report screen, 300: login screen
            int type = getIntent().getIntExtra("type", 100);
            // Any type other than 100 or 300 pushes nothing, which leaves the stack empty.
            if (type == 100) {
                pushFragmentToPushStack(ReportFragment.class, getIntent().getExtras(), false, 0);
            } else if (type == 300) {
                pushFragmentToPushStack(LoginFragment.class, null, false, 0);
            }
        }
    }

    @Override
    public void onStackEmpty(LifeCyclePacket message) {
        super.onStackEmpty(message);
        // The activity has no content of its own, so it closes once the last fragment is gone.
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The agent sees each touch before normal dispatch, and its call does not change what is
        // returned.
        AgentImpl.getAgent().onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.pushContainer;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AgentImpl.getAgent().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AgentImpl.getAgent().onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
