/*
 * Wraps Component's showSelf and hideSelf so that any Exception they throw is logged by message
 * and swallowed. The caller continues normally.
 */
package com.duowan.cydemex.component;

import com.duowan.cydemex.common.log.MLog;

public class SafeComponent extends Component {
    private static final String TAG = "SafeComponent";


    @Override
    public void showSelf() {
        try {
            super.showSelf();
        } catch (Exception e) {
            MLog.error(TAG, e.getMessage());
        }
    }

    @Override
    public void hideSelf() {
        try {
            super.hideSelf();
        } catch (Exception e) {
            MLog.error(TAG, e.getMessage());
        }
    }
}
