/*
 * Declares a memberless class, so its instances differ only by their type.
 */
package com.duowan.cydemex.protect.event

class ExitProtect_ViewClick_Event
