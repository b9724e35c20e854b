/*
 * Abstract engagement opera view with no added members; MidaTiaGuestOffLineView extends it.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import android.content.Context
import com.cydemex.dreamer.usercontrol.views.engagement.BaseEngagementOperaView

abstract class BaseMidaTiaOperaView(
    context: Context
) : BaseEngagementOperaView(context)
