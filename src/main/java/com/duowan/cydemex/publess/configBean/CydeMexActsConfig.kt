/*
 * Holds the activity list as a mutable list that starts empty rather than null.
 */
package com.duowan.cydemex.publess.configBean

import com.duowan.cydemex.util.DontProguardClass

@DontProguardClass
data class CydeMexActsConfig (
        var actList : MutableList<CydeMexAct> = mutableListOf()
)
