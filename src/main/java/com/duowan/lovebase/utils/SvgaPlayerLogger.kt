/*
 * Adapts the SVGA player's ILogger to the app's Logger: each method reports its name and arguments
 * to LogInjectManager, then forwards to the Logger call of the same level, and only info messages
 * can be filtered out.
 */
package com.duowan.lovebase.utils

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.opensource.svgaplayer.utils.log.ILogger
import com.yy.mobile.util.log.Logger

class SvgaPlayerLogger : ILogger {

	/**
	 * key包含以下tag的日志，在普通日志级别下不打印
	 */
	private val tagAliases = mapOf(
		"SVGAPlayer-SVGAImageView" to "SVGAPlayer-SVGAImageView",
		"SVGAPlayer-SVGAParser" to "SVGAPlayer-SVGAParser",
		"SVGAPlayer-SVGAVideoEntity" to "SVGAPlayer-SVGAVideoEntity"
	)

	override fun debug(tag: String, msg: String) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("debug", tag, msg));
		Logger.d(tag, msg)
	}

	override fun error(tag: String, msg: String) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("error", tag, msg));
		Logger.e(tag, msg)
	}

	override fun error(tag: String, msg: String, error: Throwable) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("error", tag, msg, error));
		Logger.e(tag, msg, error)
	}

	override fun error(tag: String, error: Throwable) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("error", tag, error));
		Logger.e(tag, error)
	}

	override fun info(tag: String, msg: String) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("info", tag, msg));
		// A message is dropped when its tag contains any key and Logger.isSuppressed() is true, so
		// the tag "SVGAPlayer-SVGAParser#1" is skipped while suppressed and logged otherwise;
		// because forEach is inline, this return leaves info itself.
		tagAliases.keys.forEach {
			if (tag.contains(it) && Logger.isSuppressed()) {
				return
			}
		}
		Logger.i(tag, msg)
	}

	override fun verbose(tag: String, msg: String) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("verbose", tag, msg));
		Logger.v(tag, msg)
	}

	override fun warn(tag: String, msg: String) {
		LogInjectManager.info("Inject_SvgaPlayerLogger", arrayOf<Any?>("warn", tag, msg));
		Logger.w(tag, msg)
	}
}
