// Stand-in for the platform SDK's web title bar contract (com.yy.mobile.ylink.bridge.coreapi).
package com.yy.mobile.ylink.bridge.coreapi;

import android.view.View;

public interface IWebViewTitleFragmentInterface {
    void setBackListener(View.OnClickListener listener);
}
