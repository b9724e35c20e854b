package fightpanel

import android.app.Activity

/** The video fight's two-team panel as its presenter fills it. */
interface FightPanelContract {
    fun onViewCreate(activity: Activity)
    fun onViewDestroy()
    fun resetView()
    fun updateCharm(greenCharm: String?, yellowCharm: String?)
    fun updateLevel(greenLevel: String?, yellowLevel: String?)
    /** -1 leaves a bar as it is. */
    fun updateProgress(greenProgress: Int, yellowProgress: Int)
    fun updateRemainTime(remainTime: String?)
    fun updateSid(greenSid: String?, orangeSid: String?)
}

interface FightPanelPresenter {
    fun onPresenterCreate()
    fun onPresenterDestroy()
}
