// Stand-in for the host's MVP presenter base (com.yy.mobile.mvp); the room components here use it
// only as their type parameter.
package com.yy.mobile.mvp;

public class MvpPresenter<V extends MvpView> {
}
