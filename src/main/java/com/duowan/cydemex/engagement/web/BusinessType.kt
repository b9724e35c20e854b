/*
 * Kinds of web view business; DefaultWebViewBusiness starts as DEFAULT.
 */
package com.duowan.cydemex.engagement.web

enum class BusinessType {
    DEFAULT, HATKING, TURNTABLE
}
