package com.cydemex.dreamer.startime

/**
 * Reuses the engagement layout, with one video filling the container.
 */
class MidaTiaCaptureAttaches : EngagementCaptureAttaches() {
    companion object {
        fun create() = MidaTiaCaptureAttaches()

        // Java callers take the layout through Companion.getAttaches().
        fun getAttaches(): AnchorVideoAttach = create()
    }
}
