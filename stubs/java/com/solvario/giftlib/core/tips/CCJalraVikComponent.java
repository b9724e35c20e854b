// Stand-in for the outside gift library's gift tips component (com.solvario.giftlib.core.tips), a library
// that no registry serves: the room loads it into its gift tips container; the tips are the library's and
// it shows none.
package com.solvario.giftlib.core.tips;

import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class CCJalraVikComponent extends Component<MvpPresenter<MvpView>, MvpView> {}
