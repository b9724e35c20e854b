package valmefen

import com.yy.mobile.util.log.Logger

/** Logs an answer of the fight service under the caller's tag. */
fun Any?.debugMsg(tag: String) = Logger.debug(tag, "answer: $this")
