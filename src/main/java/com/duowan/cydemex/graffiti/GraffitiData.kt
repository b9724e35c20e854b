/*
 * Upload result: the gift, how many elements were stamped, and the file URL.
 */
package com.duowan.cydemex.graffiti

import android.support.annotation.Keep
import nativemap.java.Types

@Keep
class GraffitiData(val gift : Types.PropInfo, val amount : Int, val graffitiUrl : String)
