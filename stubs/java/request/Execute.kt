// Stand-in for the live host's request runner (request): runs a server request off the main
// thread and hands its answer back to the caller's coroutine.
package request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> execute(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
