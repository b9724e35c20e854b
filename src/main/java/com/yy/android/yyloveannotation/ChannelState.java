package com.yy.android.yyloveannotation;

/**
 * Data channel state
 */
public enum ChannelState {

    // channel init
    STATE_INIT(0),

    // channel connect success but not ready to send request
    STATE_CONNECTED(1),

    // channel ready to send request
    STATE_READY(2),

    // channel error
    STATE_ERROR(3),

    // channel unknown error
    STATE_UNKNOWN_ERROR(4);

    private int state;

    ChannelState(int value) {
        state = value;
    }

    /**
     * Maps a stored int back to a constant. Any value outside 0..4 becomes STATE_UNKNOWN_ERROR.
     */
    public static ChannelState make(int value) {
        switch (value) {
            case 0:
                return STATE_INIT;
            case 1:
                return STATE_CONNECTED;
            case 2:
                return STATE_READY;
            case 3:
                return STATE_ERROR;
            case 4:
                return STATE_UNKNOWN_ERROR;
        }
        return STATE_UNKNOWN_ERROR;
    }

    public int getState() {
        return state;
    }

    /**
     * The int lives on the shared enum constant, so a change is seen by every user of it, and
     * make(getState()) may no longer return the same constant.
     */
    public void setState(int state) {
        this.state = state;
    }
}
