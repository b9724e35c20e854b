// Stand-in for the host room template's MVP component (com.yy.mobile.ui.basicchanneltemplate).
package com.yy.mobile.ui.basicchanneltemplate.component;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;

public class Component<P extends MvpPresenter<V>, V extends MvpView> extends ChannelComponent implements MvpView {
}
