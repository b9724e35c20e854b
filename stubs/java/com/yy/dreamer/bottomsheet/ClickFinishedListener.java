// Stand-in for the platform bottom sheet's click-done callback (com.yy.dreamer.bottomsheet).
package com.yy.dreamer.bottomsheet;

public interface ClickFinishedListener {
    void onClickFinished(boolean finished);
}
