// Stand-in for the platform core's moment (com.garvato.core.moment): a user's post that the host's
// share and login pages are opened with.
package com.garvato.core.moment

class MomentInfo(var momentId: Long = 0, var uid: Long = 0, var content: String? = null)
