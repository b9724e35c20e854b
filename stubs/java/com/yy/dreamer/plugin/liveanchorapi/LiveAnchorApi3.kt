// Stand-in for the live anchor SDK's third api (com.yy.dreamer.plugin.liveanchorapi), handed in
// through the ServiceLocator by the live plugin: the phone performance setting of the anchor's encoder.
package com.yy.dreamer.plugin.liveanchorapi

interface LiveAnchorApi3 : PerformanceLevelApi
