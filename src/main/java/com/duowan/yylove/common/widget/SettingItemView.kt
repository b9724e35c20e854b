/*
 * A settings row that inflates its layout into itself. It takes its label text, color and size,
 * and whether to show a switch, from XML attributes. When the switch is shown, each toggle is
 * passed to the listener, which can be set through the property or through setOnSwitchListener.
 * setBtnCheckedStatus sets the switch from code.
 */
package com.duowan.yylove.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.duowan.yylove.R
import com.duowan.yylove.widget.SwitchButton

/**
 * 设置项改变
 */

class SettingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The views are looked up after inflation and may be null, so every later use is a null-safe
     * call.
     */
    private val tvName: TextView?

    private val swBtn: SwitchButton?

    var listener: OnSettingItemSwitchListener? = null

    init {
        // The numbers 0 to 3 below are positions in the R.styleable.SettingItemView array, so they
        // must follow that array's order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        val name = typedArray.getString(1)
        // Without the attribute, the size comes from a dimension resource. It is turned into a
        // Float for setTextSize.
        val nameTextSize = typedArray.getDimensionPixelSize(3,
                resources.getDimensionPixelSize(R.dimen.misc_setting_item_text_size)).toFloat()
        val nameTextColor = typedArray.getColor(2,
                resources.getColor(R.color.default_text_color))
        val needSwBtn = typedArray.getBoolean(0, false)
        // Every value is copied out before recycle, so nothing below reads the array again.
        typedArray.recycle()

        // Passing this as the root attaches the inflated children straight to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.setting_item_view_layout, this)

        tvName = findViewById(R.id.setting_view_text_name) as TextView?
        swBtn = findViewById(R.id.setting_view_switch_button) as SwitchButton?


        tvName?.let {
            it.text = name
            it.setTextColor(nameTextColor)
            // The size is already in pixels from getDimensionPixelSize, so PX keeps it from being
            // scaled a second time as sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize)
        }

        swBtn?.let {
            it.visibility = if (needSwBtn) VISIBLE else GONE
        }

        // The switch callback is hooked up only when the switch is shown.
        if (needSwBtn) {
            swBtn?.let {
                it.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean, fromPerformClick: Boolean) {
                        // The listener is read when the event fires, so a listener set after
                        // construction still gets the callback.
                        listener?.onSettingItemSwitchCheckedChanged(this@SettingItemView, isChecked)
                    }

                })
            }
        }
    }


    fun setBtnCheckedStatus(isCheck: Boolean) {
        swBtn?.let {
            it.isChecked = isCheck
        }
    }

    fun setOnSwitchListener(listener: OnSettingItemSwitchListener?) {
        this.listener = listener
    }


    interface OnSettingItemSwitchListener {
        /**
         * @param isChecked 开关状态
         */
        fun onSettingItemSwitchCheckedChanged(item: SettingItemView, isChecked: Boolean)
    }
}
