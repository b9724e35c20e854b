// Stand-in for the host home page's avatar helpers (com.yy.mobile.ui.home): the kinds of face picture.
package com.yy.mobile.ui.home;

public class FaceHelperFactory {
    public enum FaceType {
        FriendFace,
        GroupFace
    }
}
