/*
 * Holds a status code and an optional error message, compared by value.
 */
package gift.message

data class SendPuzzlePropsResponse(val code: Int, val errMsg: String?)
