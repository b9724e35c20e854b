/*
 * Event with no payload, raised to signal that video should restart.
 */
package com.duowan.cydemex.engagement.event

class VideoComponent_OnRestartVideo_Event
