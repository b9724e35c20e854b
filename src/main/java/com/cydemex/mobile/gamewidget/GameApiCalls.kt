package com.cydemex.mobile.gamewidget

import app.gameapi.GameApi
import com.cydemex.gameapi.service.SvgaPlayerFactory

/** The svga player the host injected, as AvatarFrameDelegate asks for it. */
fun GameApi.getSvgaApi(): SvgaPlayerFactory = svgaApi
