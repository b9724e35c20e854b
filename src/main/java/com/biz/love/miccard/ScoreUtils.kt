/*
 * Turns raw scores into short display strings, with values of 10000 or more shown in units of ten
 * thousand with a "w" suffix. formatNumberToW and formatScore apply the same rules: absolute
 * values up to 9999 are shown as is, larger values are capped at 999999999, and from 100000000
 * upward the decimal is dropped. fitScoreText works out the width left for a TextView next to an
 * icon inside its containers. It then measures formatScore's output with a Paint at the given text
 * size and falls back to the whole-number form when the text does not fit.
 */
package com.biz.love.miccard

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import app.log.LogFacade
import kotlin.math.abs
import kotlin.math.floor

object ScoreUtils {

    /**
     * Builds a pattern such as "%.1f" from the digit count, so the value is rounded to that many
     * decimals, not truncated.
     */
    private fun formatFixed(value: Double, number: Int): String {
        return String.format("%." + number + "f", value)
    }

    /**
     * Example: 12345 gives 1.2345, then "1.2w"; 99999 gives 9.9999, which rounds to "10.0w";
     * 100000000 gives "10000w"; -5 gives "-5".
     */
    @JvmStatic
    fun formatNumberToW(num: Long): String {
        val formatSecond = StringBuilder()
        var number = num
        // Set when the input is negative, so that the "-" is added back in front of the formatted
        // magnitude.
        var isPositive = false
        if (number < 0) {
            isPositive = true
            number = abs(number)
        }
        if (number <= 9999) {
            if (isPositive) {
                formatSecond.append("-")
            }
            formatSecond.append(number)
        } else {
            // Capping keeps the largest output at "99999w" (99999.9999 floored).
            if (number > 999999999) {
                number = 999999999
            }
            val score = number / 10000.0
            var str: String? = null
            if (number >= 100000000) {
                // Flooring before "%.0f" stops rounding up, so 999999999 shows as 99999 rather
                // than 100000.
                str = String.format("%.0f%s", floor(score), "w")
            } else {
                str = String.format("%.1f%s", score, "w")
            }
            if (isPositive) {
                formatSecond.append("-")
            }
            formatSecond.append(str)
        }
        return formatSecond.toString()
    }


    /*
    textSize 分数的字体大小
     */
    @JvmStatic
    fun fitScoreText(
        rootContainer: View,
        parentView: View,
        iconView: View,
        tvView: TextView,
        textSize: Float,
        score: Double
    ): String {
        try {
            // Diagnostic logging only; it is wrapped in try/catch so that a logging failure cannot
            // stop the width calculation below.
            LogFacade.debug(
                "ScoreUtils",
                "rootContainerWidth = ${rootContainer.width}, measuredWidth = ${rootContainer.measuredWidth} ${rootContainer.width}, ${rootContainer.paddingLeft}, ${rootContainer.paddingRight}, ${rootContainer.paddingStart}, ${rootContainer.paddingEnd}"
            )
            LogFacade.debug(
                "ScoreUtils",
                "parentView measuredWidth = ${parentView.measuredWidth} ${parentView.width}, ${parentView.paddingLeft}, ${parentView.paddingRight}, ${parentView.paddingStart}, ${parentView.paddingEnd}"
            )
            LogFacade.debug(
                "ScoreUtils",
                "iconWidth = ${iconView.measuredWidth} ${iconView.width}, ${iconView.width}, ${(iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0}, ${(iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0}, ${(iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0}, ${(parentView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0}"
            )
        } catch (e: Exception) {
            LogFacade.errorMessage("ScoreUtils", "formatNumberToW error = $e")
        }

        //开始计算

        val rootWidth = rootContainer.width
        val iconWidth = iconView.measuredWidth + ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + ((iconView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        val mapViewWidth =
            ((parentView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                    ((parentView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                        ?: 0) + parentView.paddingLeft + parentView.paddingRight
        // Available text width is the root width minus the parent's margins and padding, the
        // icon's measured width and margins, and the TextView's own margins and padding.
        val tvWidth =
            rootWidth - mapViewWidth - iconWidth - (((tvView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                ?: 0) + ((tvView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) + tvView.paddingLeft + tvView.paddingRight)

        val pt = Paint().apply {
            this.textSize = textSize
        }
        // The fractional part of the score is discarded here, before formatting.
        val scoreLong = score.toLong()
        val result = formatScore(scoreLong)
        val allWidth = pt.measureText(result.first)
        val numWidth = pt.measureText(result.second)
        LogFacade.debug(
            "ScoreUtils",
            "textSize=${pt.textSize} allWidth = $allWidth, tvWidth = $tvWidth, numWidth = $numWidth"
        )
        // Both branches fall back to the no-decimal form. The full string is used only when both
        // the number part and the full text are narrower than tvWidth. Example: 12345 gives
        // "1.2w"; if that is too wide, the result is "1w".
        if (numWidth >= tvWidth) {
            val newR = formatScore(scoreLong, withDecimal = false)
            LogFacade.debug(
                "ScoreUtils",
                "result 1 = ${newR.first}"
            )
            return newR.first
        } else {
            if (allWidth >= tvWidth) {
                val newR = formatScore(scoreLong, withDecimal = false)
                LogFacade.debug(
                    "ScoreUtils",
                    "result 2 = ${newR.first}"
                )
                return newR.first
            }
        }

        LogFacade.debug(
            "ScoreUtils",
            "result 3 = ${result.first}"
        )
        return result.first

    }

    /**
     * Returns a pair of the full display text (sign, number and "w") and the bare number without
     * sign or unit. For magnitudes up to 9999 the second value is empty, so it measures as zero
     * width. withDecimal only affects values below 100000000.
     */
    fun formatScore(
        score: Long,
        withDecimal: Boolean = true
    ): Pair<String, String> {
        var isPositive = false
        var number = score
        if (number < 0) {
            isPositive = true
            number = abs(number)
        }
        return when {
            number <= 9999 -> {
                val ans = if (isPositive) "-$number" else "$number"
                ans to ""
            }

            else -> {
                if (number > 999999999) {
                    number = 999999999
                }
                val tmpScore = number / 10000.0
                val formatScore = when {
                    number >= 1_0000_0000 -> {
                        // 只保留整数
                        formatFixed(floor(tmpScore), 0)
                    }

                    else -> {
                        if (withDecimal) {
                            formatFixed(tmpScore, 1)
                        } else {
                            formatFixed(tmpScore, 0)
                        }
                    }
                }
                val ans = buildString {
                    if (isPositive)append("-")
                    append(formatScore)
                    append("w")
                }
                ans to formatScore
            }
        }
    }
}
