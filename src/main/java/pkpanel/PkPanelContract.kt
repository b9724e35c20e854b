package pkpanel

import android.app.Activity

/** The video PK panel: the two teams' charm, level and progress, the round's time and join buttons. */
interface PkPanelContract {
    fun onViewCreate(activity: Activity?)
    fun onViewDestroy()
    fun resetView()
    fun updateCharm(greenCharm: String?, yellowCharm: String?)
    fun updateLevel(greenLevel: String?, yellowLevel: String?)
    fun updateProgress(greenProgress: Int, yellowProgress: Int)
    fun updateRemainTime(remainTime: String?)
    /** side 1 orange, 2 green. */
    fun updateSeatStatus(side: Int, isOnMic: Boolean, isEnterBattle: Boolean)
}

/** What the panel hands its presenter: its life and the join buttons. */
interface PkPanelPresenter {
    fun onPresenterCreate()
    fun onPresenterDestroy()
    fun onGreenEnterViewClick(activity: Activity?)
    fun onOrangeEnterViewClick(activity: Activity?)
}
