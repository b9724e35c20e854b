/*
 * Marker view contract for the come-across presenter, adding nothing to BaseView.
 */
package com.duowan.cydemex.discover.comeacross

import com.duowan.cydemex.common.BaseView

interface ComeAcrossView : BaseView
