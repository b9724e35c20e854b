/*
 * Carries whether the discover fragment is now visible to the user; the flag is set only by the
 * constructor and read through isVisibleToUser.
 */
package com.duowan.cydemex.discover.event;

public class DiscoverFragmentUserVisibleChangeEvent {
    private boolean isVisibleToUser;

    public DiscoverFragmentUserVisibleChangeEvent(boolean isVisibleToUser){
        this.isVisibleToUser = isVisibleToUser;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }
}
