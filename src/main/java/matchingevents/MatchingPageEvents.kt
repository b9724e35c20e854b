package matchingevents

/* Page changes of the random-fight matching panel, posted on the default bus by its pages. */

/** Back to the page below the top one; the panel closes when none is left. */
class PopMatchPageEvent

/** The anchor search page. */
class GotoInviterAnchorPageEvent

/** The recommended / history anchors page, above the start page. */
class GotoInviterAnchorRecommendEvent

/** Waiting for the invited anchor to answer. */
class GotoInvitingAnchorPageEvent

/** Closes the whole panel. */
class HideRFMatchingPanelEvent

/** Random matching is running, above the start page. */
class GotoMatchingPageEvent

/** Only the start page is left. */
class GotoRandomMatchingPageEvent
