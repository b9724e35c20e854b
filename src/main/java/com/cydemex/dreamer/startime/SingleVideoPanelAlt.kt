/*
 * Behaves the same as SingleVideoPanel, adding only its own factory method.
 */
package com.cydemex.dreamer.startime

class SingleVideoPanelAlt : SingleVideoPanel() {

    companion object {
        fun create(): SingleVideoPanelAlt {
            return SingleVideoPanelAlt()
        }
    }
}
