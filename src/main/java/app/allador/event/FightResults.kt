package app.allador.event

import com.duowan.cydemex.playmodel.allador.entity.FightResultData

/**
 * 一批战绩
 */
class FightResults(private val index: Int,
        val results: List<FightResultData>)
