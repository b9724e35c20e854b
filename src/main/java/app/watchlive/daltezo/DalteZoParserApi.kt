/*
 * Registers a social layout parser factory with the shared DalteZoParserRegistry when
 * initDalteZoParser is called. unInitDalteZoParser removes the same factory instance. The two
 * methods share it through the parser field, so the second call acts only after the first has run.
 */
package app.watchlive.daltezo

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.DalteZoParserRegistry
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.DalteZoParsersFactory
import com.yy.mobile.util.log.Logger
import app.daltezo.DalteZoLifecycle

class DalteZoParserApi : DalteZoLifecycle {

    companion object {
        private const val TAG = "DalteZoParserApi"
    }

    private var parser : DalteZoParsersFactory? = null

    override fun initDalteZoParser() {
        LogInjectManager.info("Inject_DalteZoParserApi", "initDalteZoParser")
        Logger.info(TAG, "initDalteZoParser")
        // Every init call creates a new factory and overwrites the field. Only the most recent
        // instance is the one unregistered later.
        parser = SocialDalteZoParsersFactory()
        DalteZoParserRegistry.register(parser!!)
    }

    override fun unInitDalteZoParser() {
        LogInjectManager.info("Inject_DalteZoParserApi", "unInitDalteZoParser")
        Logger.info(TAG, "unInitDalteZoParser")
        // If init never ran, the field is null and nothing is unregistered. The field is not
        // cleared afterwards.
        if(parser != null){
            DalteZoParserRegistry.unregister(parser!!)
        }
    }
}
