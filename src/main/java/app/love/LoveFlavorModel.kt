package app.love

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import fts.crossplay.FtsZalbeTroModel

/**
 * What the love flavour of the room offers: the union gift tab shows while the union switch that
 * FtsZalbeTroModel holds is on.
 */
class LoveFlavorModel {
    fun hasUnionTab(): Boolean =
        LoveModelManager.getModelNullable(FtsZalbeTroModel::class.java)?.isOpenUnionTab() ?: false
}
