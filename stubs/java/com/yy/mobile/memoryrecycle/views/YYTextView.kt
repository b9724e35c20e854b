// Stand-in for the host's memory-recycling text view (com.yy.mobile.memoryrecycle.views): a
// plain TextView here.
package com.yy.mobile.memoryrecycle.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class YYTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
