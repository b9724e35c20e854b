/*
 * Sets the listener contract for the next-verify screen and the error codes it can report.
 * LoginUIApi looks up the implementation through NotificationCenter and calls it.
 */
package com.duowan.cydemex.yysdkpackage.login.ui

interface NextVerifyCallback {
    fun onSuccess(uid:String?, credit:String?)
    fun onCancel()
    fun onError(errorCode:Int)

    companion object{
        // Codes in the 200s report invalid parameters, 305 an invalid user and 306 no support; 999
        // is the fallback.
        public val ERROR_UNKNOWN = 999
        public val ERROR_NEXT_VERIFY_PARAMS_INVALID_USERNAME     = 201
        public val ERROR_NEXT_VERIFY_PARAMS_INVALID_PASSWORD     = 202
        public val ERROR_NEXT_VERIFY_PARAMS_INVALID_UID          = 203
        public val ERROR_NEXT_VERIFY_PARAMS_INVALID_CREDIT       = 204
        public val ERROR_NEXT_VERIFY_PARAMS_INVALID_VERIFY       = 205
        public val ERROR_USER_INVALID                            = 305
        public val ERROR_NOT_SUPPORT                             = 306
    }
}
