package matching

/** The random fight's matching state service, which the darts factory registers as VelbeNoController. */
typealias MatchStatusApi = velbeno.VelbeNoController
