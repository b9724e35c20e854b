/*
 * Registers the SVGA and MP4 player classes on the given factory. To add a format, add its class
 * to this call.
 */
package com.duowan.lovebase.tools.commomplayer

import com.duowan.lovebase.tools.commomplayer.impl.Mp4PlayerImpl
import com.duowan.lovebase.tools.commomplayer.impl.SvgaPlayerImpl

object PlayerFactoryAdder {

    fun registerPlayers(factory: PlayerFactory) {
        factory.addPlayers(
                SvgaPlayerImpl::class.java
                , Mp4PlayerImpl::class.java
        )
    }


}
