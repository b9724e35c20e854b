/*
 * Mutable record of the last logged-in user; the no-argument constructor sets uid to zero and
 * every string to empty.
 */
package com.duowan.cydemex.yysdkpackage.account

data class LastLoginUserInfoPackage(var uid: Long = 0,
                                    var acccount: String,
                                    var headUrl: String,
                                    var passSha1: String?) {

    constructor() : this(0, "", "", "")

    /**
     * Lists the same fields as the generated toString, but wraps account and headUrl in single
     * quotes.
     */
    override fun toString(): String {
        return "LastLoginUserInfoPackage(uid=$uid, acccount='$acccount', headUrl='$headUrl', passSha1=$passSha1)"
    }
}
