package com.biz.love.pk

import app.proto.ConfigMessage
import app.proto.MidaTiaKeyInfo
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The team fight's revive check reads the skill of the seat's side from the key info that the
 * running program's team-fight model holds: seats 0 to 3 are my team (the left battle group).
 */
@RunWith(RobolectricTestRunner::class)
class PKModelHelperTest {

    private fun group(skillType: Long) = ConfigMessage().also { it.timestamps = longArrayOf(skillType) }

    /** The key info the model took from the room's last push (its setter is the push handler's). */
    private fun LoveMidaTiaModel.hold(info: MidaTiaKeyInfo) =
        LoveMidaTiaModel::class.java.getDeclaredField("grabInfo").also { it.isAccessible = true }.set(this, info)

    @Test
    fun onlyTheSeatsSideWithTheReviveSkillCanRevive() {
        val model = LoveModelManager.getModel(LoveMidaTiaModel::class.java)
        model.hold(MidaTiaKeyInfo().also { it.leftBattleGroupInfo = group(3); it.rightBattleGroupInfo = group(2) })

        assertEquals(listOf(true, true, false, false), listOf(0, 3, 4, -1).map { PKModelHelper.myTeamHaveReviveSkillByPk(it) })

        model.hold(MidaTiaKeyInfo().also { it.leftBattleGroupInfo = ConfigMessage(); it.rightBattleGroupInfo = group(3) })
        assertEquals(listOf(false, true), listOf(1, 7).map { PKModelHelper.myTeamHaveReviveSkillByPk(it) })
    }
}
