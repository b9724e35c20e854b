package com.cydemex.dreamer.quadelio.rewardProvider

import quadelio.QuadeLioGuide
import quadelio.SelectedGift

/** The reward providers read the panel's selected gift as a property. */
internal val QuadeLioGuide.selectedGift: SelectedGift?
    get() = getSelectedGift()
