// Stand-in for the host's home-page protocol messages (com.yy.mobile.nano.HomeProto): the side
// carousel entry that the host hands to the room with the first-recharge bubble event (its kind and
// its text).
package com.yy.mobile.nano;

public final class HomeProto {

    private HomeProto() {
    }

    public static final class SideCarouselEntry {
        public int type;
        public String info = "";

        @Override
        public String toString() {
            return "SideCarouselEntry{type=" + type + ", info=" + info + "}";
        }
    }
}
