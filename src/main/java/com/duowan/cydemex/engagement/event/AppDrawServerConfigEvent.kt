/*
 * Event carrying only whether the app-draw server config request succeeded.
 */
package com.duowan.cydemex.engagement.event

class AppDrawServerConfigEvent(val success: Boolean)
