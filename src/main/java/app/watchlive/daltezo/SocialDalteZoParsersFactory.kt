/*
 * Supplies the list of layout parsers that the registry receives through this factory. The list is
 * filled with four parser instances on the first call. Later calls get back the same list, so
 * every caller shares one set of parser objects for the factory's lifetime.
 */
package app.watchlive.daltezo

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.DalteZoParser
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.DalteZoParsersFactory
import com.yy.mobile.util.log.Logger
import app.live.layout.AllaDorVideoLayoutParser
import app.live.layout.EngagementVideoLayoutParser
import app.live.layout.LoveSingleVideoLayoutParser
import app.live.layout.SingleMidaTiaVideoLayoutParser

class SocialDalteZoParsersFactory : DalteZoParsersFactory {

    companion object {
        private const val TAG = "SocialDalteZoParsersFactory"
    }

    /**
     * Acts as the cache. Each call returns this exact mutable list and not a copy, so any change a
     * caller makes is seen by every later caller.
     */
    private val parsers: MutableList<DalteZoParser> = ArrayList()

    override fun onCreateParsers(): List<DalteZoParser>{
        LogInjectManager.info("Inject_SocialDalteZoParsersFactory", "onCreateParsers")
        Logger.info(TAG, "onCreateParsers")
        // Parsers are created once and reused afterwards
        if(!FpUtils.isEmpty(parsers)){
            return parsers
        }

        // The parsers are added in a fixed order, single video first, so the returned list always
        // holds them in this sequence.
        parsers.add(LoveSingleVideoLayoutParser())
        parsers.add(AllaDorVideoLayoutParser())
        parsers.add(EngagementVideoLayoutParser())
        parsers.add(SingleMidaTiaVideoLayoutParser())

        return parsers
    }
}
