/*
 * Title options for openWeb; a null Param means no title and an empty title string.
 */
package com.duowan.cydemex.engagement.web

class Param(
        var mUseWebTitle:Boolean =false,

        var mShowWebTitle :Boolean=false,

        var mWebTitle :String?="")
