/*
 * Holds a prop id, type and count that outside code can only read.
 */
package com.ixrozo.model

import android.support.annotation.Keep

@Keep
class PropsItem {
    var propid: Int = 0
        private set
    var type: Int = 0
        private set
    var count: Int = 0
        private set
}
