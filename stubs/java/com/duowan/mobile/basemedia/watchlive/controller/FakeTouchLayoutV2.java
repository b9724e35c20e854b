// Stand-in for the live host's touch layout (com.duowan.mobile.basemedia.watchlive.controller.FakeTouchLayoutV2), a
// host view that no registry serves: a frame that keeps the listener its fake clicks go to; the host's gesture layer
// that would produce those clicks is not rebuilt.
package com.duowan.mobile.basemedia.watchlive.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FakeTouchLayoutV2 extends FrameLayout {
    private View.OnTouchListener fakeClickListener;

    public FakeTouchLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFakeClickListener(View.OnTouchListener listener) {
        fakeClickListener = listener;
    }

    public View.OnTouchListener getOnFakeClickListener() {
        return fakeClickListener;
    }

    /** Called by the shared listener group when another layout left it. */
    public void onListenerRemoved() {
    }
}
