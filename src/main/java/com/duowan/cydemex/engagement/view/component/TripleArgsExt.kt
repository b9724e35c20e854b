package com.duowan.cydemex.engagement.view.component

import events.TripleArgs

/** The room's ack callers read TripleArgs' text as its message. */
internal val TripleArgs.message: String? get() = text
