package app.interceptor

import com.duowan.cydemex.playmodel.allador.AllaDorModel2

/** The fight interceptor reads the third matched uid by its Java getter name. */
fun AllaDorModel2.getMatchedUidThird(): Long = matchedUidThird
