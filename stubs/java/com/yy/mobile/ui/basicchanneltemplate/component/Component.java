// Stand-in for the host room template's MVP component (com.yy.mobile.ui.basicchanneltemplate).
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.widget.Toast;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class Component<P extends MvpPresenter<V>, V extends MvpView> extends ChannelComponent implements MvpView {

    /** Shows the text as a short toast while the component is attached. */
    public void toast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
