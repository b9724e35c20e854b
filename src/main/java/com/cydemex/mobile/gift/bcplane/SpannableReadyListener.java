/*
 * Callback that receives the banner text once its asynchronously loaded gift icon has been added.
 */
package com.cydemex.mobile.gift.bcplane;

import android.text.SpannableString;

public interface SpannableReadyListener {
    /**
     * resource is ready
     */
    void onResourceReady(SpannableString spannableString);
}
