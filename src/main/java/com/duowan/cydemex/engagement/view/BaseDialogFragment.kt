/*
 * Dialog base that applies a no-title style with the DialogComponent theme on creation, and
 * dismisses itself, allowing state loss, when it is detached.
 */
package com.duowan.cydemex.engagement.view

import android.os.Bundle
import com.duowan.cydemex.R
import com.duowan.cydemex.common.SafeDialogFragment

open class BaseDialogFragment : SafeDialogFragment() {


    companion object {
        private const val TAG = "BaseDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogComponent)
    }

    override fun onDetach() {
        dismissAllowingStateLoss()
        super.onDetach()
    }
}
