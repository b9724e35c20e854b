/*
 * Event arguments pairing a ShowLoadingType with a non-null data object of any type.
 */
package com.duowan.cydemex.common.event

class OnShowLoading_EventArgs(var type: ShowLoadingType, var dataObj: Any)
