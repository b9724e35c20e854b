// Stand-in for the host's MVP view marker (com.yy.mobile.mvp).
package com.yy.mobile.mvp;

public interface MvpView {
}
