package app.love

import app.plugin2.ChannelModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import fts.crossplay.FtsZalbeTroModel

/**
 * What the love flavour of the room offers, a model of the room that the model factory
 * (ModelsMarketImpl) creates: the union gift tab shows while the union switch that
 * FtsZalbeTroModel holds is on.
 */
class LoveFlavorModel : ChannelModel() {
    fun hasUnionTab(): Boolean =
        LoveModelManager.getModelNullable(FtsZalbeTroModel::class.java)?.isOpenUnionTab() ?: false

    /** It takes no packets of its own. */
    override fun onReceive(appId: Int, data: ByteArray?) {
    }
}
