package com.cydemex.gameapi.service

/**
 * A text the game API asks to draw into an SVGA: the text [value] replaces the layer named [key],
 * in [color] (e.g. "#FFFFFF") at [size]; color and size may be left to the player's defaults.
 */
class SvgaDynamicTextData(val key: String, val value: String, val color: String?, val size: Int?)
