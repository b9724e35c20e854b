/*
 * Builds the compere profile URL; callers fill its %s placeholder with a uid.
 */
package com.duowan.cydemex.playmodel.url

object UriProvider {
    private const val HTTP = "http://"

    val GET_COMPERE_PROFILE_URL = HTTP + EnvUriSetting.Host.FTS_HOST.get() + "/valrelin/makefriends_get_compere_profile?uid=%s"
}
