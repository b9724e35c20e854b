// Stand-in for the live host's up/down slide list (host program, not rebuilt): one room of the
// list as the host hands it to the room, with the extras the room opens with and its template.
package com.duowan.mobile.basemedia.watchlive.newslide

import android.os.Bundle

open class LiveDataModel(val sid: String? = null, val ssid: String? = null, val bundle: Bundle? = null, val templateId: String? = null)
