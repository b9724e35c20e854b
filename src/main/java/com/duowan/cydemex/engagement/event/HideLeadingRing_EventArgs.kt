/*
 * Event asking listeners to hide the leading ring, for the HideForType given.
 */
package com.duowan.cydemex.engagement.event

class HideLeadingRing_EventArgs(var type: HideForType)
