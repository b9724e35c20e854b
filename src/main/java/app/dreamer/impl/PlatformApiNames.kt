package app.dreamer.impl

import app.proto.Event
import com.duowan.cydemex.playmodel.PlatformModel
import services.AppEnvironment

// The names PlatformApiImpl reads the platform by, as PlatformModel maps them: the channel source,
// the system info (the raw publish channel) and the host name.
fun AppEnvironment.publishChannelApp(): String = appVersion

fun AppEnvironment.rawPublishChannelApp(): String = packageName

fun AppEnvironment.hostName(): String = osVersion

val PlatformModel.platformInfo: Event get() = getPlatformInfo()
