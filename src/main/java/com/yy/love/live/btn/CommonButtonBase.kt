/*
 * Base for the live buttons. Its init wires clicks to performAction and reads label and
 * accessibilityId before any subclass fields are initialized, so overrides must not depend on
 * those fields.
 */
package com.yy.love.live.btn

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

abstract class CommonButtonBase(context: Context) : AppCompatButton(context) {
    abstract val label: String

    abstract val accessibilityId: String

    init {
        setOnClickListener {
            performAction()
        }
        text = label
        contentDescription = accessibilityId
    }

    abstract fun performAction()
}
