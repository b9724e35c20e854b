/*
 * Uses the base side-carousel component as is, adding no members or overrides.
 */
package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.components.extra.BaseSideCarouselComponent

class LoveRoomSideCarouselComponent : BaseSideCarouselComponent()
