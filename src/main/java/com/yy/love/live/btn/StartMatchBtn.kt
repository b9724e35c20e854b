/*
 * A button that, on click, asks DartsApi for a MatchFightPanelHost and, if one exists, calls
 * showVelbeNo with the activity and fragment manager passed in; if none exists, the click does
 * nothing.
 */
package com.yy.love.live.btn

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.allador.panel.MatchFightPanelHost
import com.yy.android.sniper.api.darts.DartsApi

class StartMatchBtn(
    val context: Activity,
    fragment: FragmentManager
) : CommonButtonBase(context) {
    override val label: String
        get() = "开始匹配"
    override val accessibilityId: String
        get() = "live_start_match"

    /**
     * This field is set after the base init has run, which is safe because it is read only on
     * click.
     */
    private val fragmentManager: FragmentManager = fragment

    override fun performAction() {
        DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
            ?.showVelbeNo(context, fragmentManager)
    }
}
