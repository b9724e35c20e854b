/*
 * Carries a code, an optional message, an optional PropsItem array and an extra string.
 */
package gift.props

import app.proto.PropsItem

class PropsResponse(val code: Int, val msg: String?, val items: Array<PropsItem>? = null, val extra: String? = null)
