// Stand-in for the YY core's sign-in service (com.yy.core.auth). Sign-in is not rebuilt: nothing
// registers an implementation, so callers that look it up find none and send no token.
package com.yy.core.auth

interface IAuthCore {
    fun getWebToken(): String?
}
