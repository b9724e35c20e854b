// Stand-in for the platform bottom sheet's close callback (com.yy.dreamer.bottomsheet).
package com.yy.dreamer.bottomsheet;

public interface DismissCallback {
    void onClickFinished(boolean finished);
}
