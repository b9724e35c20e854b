// Stand-in for the host's bubble protocol messages (com.yy.mobile.nano.BubbleProto): the text and
// the display time (ms) of a bubble that the game center hands to the room.
package com.yy.mobile.nano;

public final class BubbleProto {

    private BubbleProto() {
    }

    public static final class BubbleInfo {
        public String text = "";
        public int duration;

        @Override
        public String toString() {
            return "BubbleInfo{text=" + text + ", duration=" + duration + "}";
        }
    }
}
