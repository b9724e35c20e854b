/*
 * Turns double taps and single taps into a like count that moves through three modes: NONE, DOUBLE
 * and SINGLE. A double tap from NONE starts a session, and the switch strategy decides when it
 * moves on to SINGLE, where onSingleTapVote() counts further taps. Each mode change re-arms a
 * one-second timeout on the main looper, so a one-second pause without taps returns to NONE and
 * resets every counter. Likes not yet reported collect in incrementCount, which is sent to the
 * listeners at the start, once a second while active and at the end, and is then cleared. Under
 * the EVALUATE strategy the shown count can lag the real count, because single taps are released
 * in batches.
 */
package com.cydemex.mobile.vote.gesture

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.GestureDetector
import android.view.MotionEvent

import vote.gesture.VoteGestureListener as GestureListener

import com.yy.mobile.util.log.Logger

import kotlin.random.Random

/**
 * 点赞手势处理：双赞、单赞模式切换以及点赞次数上报。
 */
class LiveVoteGestureDispatcher : GestureDetector.SimpleOnGestureListener() {
    /**
     * Messages 1 and 2 are the DOUBLE and SINGLE timeouts posted by changeMode(), and message 3 is
     * the repeating progress report. Both timeouts end the session through changeMode() to NONE,
     * which reports what is left and resets the counters.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> {
                Logger.debug(TAG, "退出双赞模式，超时")
                changeMode(voteMode, VoteMode.NONE, -1f, -1f)
                return@Handler true
            }

            2 -> {
                Logger.debug(TAG, "退出单赞模式，超时")
                changeMode(voteMode, VoteMode.NONE, -1f, -1f)
                return@Handler true
            }

            3 -> {
                reportProgress(ReportType.LOOP)
                return@Handler true
            }
        }
        false
    }

    ///开始统计时间
    private var startTime: Long = 0

    ///上一次双击时的时间
    private var lastTapTime: Long = 0

    ///首次双击时间
    private var firstTapTime: Long = 0
    ///切换到单击的时间
    private var switchTime: Long = 0
    ///已经双击的次数
    private var doubleTapCount: Int = 0

    /**
     * 真实的单击次数，与双击次数合计为真实总次数
     */
    private var tapCount: Int = 0

    /**
     * 评估的点击次数
     * 每次评估完后重置为0.
     * 累计到singleTapCount中
     */
    private var evaluateCount: Int = 0

    /**
     * 评估状态 初始、切换到ing 评估完成到DONE。
     * 每次触发重新评估重置为NONE
     */
    private var countEvaluateStatus: CountEvaluateStatus = CountEvaluateStatus.NONE

    /**
     * 单击次数，这个值是跟显示数字对应的。
     */
    private var singleTapCount: Int = 0

    /**
     * 需要上报的次数。
     * 上报成功后就会清零
     */
    private var incrementCount: Int = 0

    /**
     * 点赞开关，默认开启
     */
    private var enabled = true
    private var previousMode: VoteMode = VoteMode.NONE
    private var voteMode: VoteMode = VoteMode.NONE

    /**
     * Nothing in this class changes these two, so COUNT switching and EVALUATE counting are the
     * ones in effect.
     */
    private var switchStrategy: SwitchStrategy = SwitchStrategy.COUNT
    private var countStrategy: CountStrategy = CountStrategy.EVALUATE

    private val listeners: MutableList<GestureListener> = ArrayList()

    /**
     * 重置评估次数
     */
    private fun resetEvaluateCount() {
        this.evaluateCount = 0
        this.countEvaluateStatus = CountEvaluateStatus.NONE
    }

    /**
     * 取出评估的所有点击次数，并且累加到总的点击次数
     * 状态设置为DONE.
     */
    private fun completeEvaluate() {
        // Releases the held-back taps into the displayed count at once; for example, an
        // evaluateCount of 3 makes singleTapCount jump by 3.
        this.singleTapCount += this.evaluateCount
        this.evaluateCount = 0
        this.countEvaluateStatus = CountEvaluateStatus.DONE
    }

    /**
     * 开始评估单次点击的次数
     */
    private fun startEvaluate() {
        this.countEvaluateStatus = CountEvaluateStatus.ING
    }

    /**
     * 切换点赞模式处理
     */
    private fun changeMode(oldMode: VoteMode, newMode: VoteMode, x: Float, y: Float) {
        // Called again with the same mode on every counted tap, which restarts the one-second
        // timeout. The NONE case reports and resets before the listeners are told, so onHandle
        // sees counters that are already cleared.
        previousMode = oldMode
        voteMode = newMode
        when (newMode) {
            VoteMode.NONE -> {
                this.notifyVoteFinished()
                this.reportProgress(ReportType.END)
                this.resetState()
            }

            VoteMode.DOUBLE -> {
                // Both timeouts are cancelled before the one for the new mode is posted, so at
                // most one timeout is pending at a time.
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(1, 1000L)
            }

            VoteMode.SINGLE -> {
                handler.removeMessages(1)
                handler.removeMessages(2)
                handler.sendEmptyMessageDelayed(2, 1000L)
            }
        }

        for (listener in listeners) {
            listener.onHandle(oldMode, newMode, x, y)
        }
    }

    /**
     * 双击次数累加
     * 总次数不需要自己去累加，都用getter统一取会比较好维护
     */
    private fun recordDoubleTap() {
        // Each double tap adds one like to both doubleTapCount and the unreported incrementCount.
        // The first one in a session sets startTime and sends START, which also starts the
        // one-second LOOP reports.
        val count = ++this.doubleTapCount
        incrementCount++
        //第一次点赞，记录时间，用于上报使用
        if (count == 1) {
            this.startTime = System.currentTimeMillis()
            this.reportProgress(ReportType.START)
        }
    }

    /**
     * 精确计数，则直接累加到singleTapCount中
     * 评估计数则累加到evaluateCount中
     * 因为有可能是评估状态直接单击了，这部分次数不能累加到显示次数里
     * (要通过概率来看要不要进入单点流程)。
     */
    private fun countTap() {
        // Under PRECISION each tap shows at once, with no batching.
        if (CountStrategy.PRECISION == this.countStrategy) {
            this.singleTapCount++
        } else if (CountStrategy.EVALUATE == this.countStrategy) {
            //评估次数跟精确次数是切换模式，相互独立的。
            this.evaluateCount++
            //如果大于3次就都显示出来，避免过分评估造成的差异
            if (this.evaluateCount < 3 || (this.evaluateCount < 5 && !Random.nextBoolean())) {
                //进入评估模式
                this.startEvaluate()
            } else {
                // Taps 1 and 2 of a batch are always held back. Taps 3 and 4 are released when
                // Random.nextBoolean() is true, a one-in-two chance, and tap 5 is always released.
                // Afterwards evaluateCount is 0, so the next tap starts a new batch.
                completeEvaluate()
            }
        }
        //真实上报的次数
        this.tapCount++
        incrementCount++
    }

    /**
     * 用以上报服务器
     */
    private fun resetIncrementCount() {
        Logger.debug(TAG, "onIncrementCounterReset")
        incrementCount = 0
    }

    /**
     * 这里延迟1秒上报
     * 连续点击多次
     * 每隔1秒要补上报一次
     */
    private fun reportProgress(type: ReportType) {
        // START and LOOP each post one more message 3 for a second later, so the report repeats
        // every second until END removes it. This scheduling happens even when there is nothing to
        // report.
        if (type == ReportType.START || type == ReportType.LOOP) {
            //中间过程一秒上报一次
            handler.sendEmptyMessageDelayed(3, 1000)
        } else if (type == ReportType.END) {
            //结束时停止定时上报
            handler.removeMessages(3)
        }

        //没有点击次数则不上报
        if (incrementCount == 0) {
            // An interval without taps sends nothing, but the next LOOP has already been scheduled
            // above.
            return
        }

        // Every listener gets the same increment, and the counter is cleared only after all of
        // them have it; for example, 4 taps since the last report send 4 to each listener and then
        // reset the counter to 0.
        for (listener in listeners) {
            Logger.debug(TAG, "onReport, type=" + type.v + ", incrementCount=" + getIncrementCount() + ", realTotalCount=" + getRealTotalCount())
            listener.onReport(type.v, getIncrementCount(), getRealTotalCount(), startTime)
        }

        //清除刚刚成功上报成功的数据
        resetIncrementCount()
    }


    /**
     * 重置状态
     */
    private fun resetState() {
        // Leaves startTime, enabled, the strategies and the listeners untouched; a new session
        // overwrites startTime on its first double tap.
        firstTapTime = 0
        lastTapTime = 0
        switchTime = 0
        doubleTapCount = 0
        tapCount = 0
        singleTapCount = 0
        previousMode = VoteMode.NONE
        voteMode = VoteMode.NONE

        //评估需要全部重置
        resetEvaluateCount()
        //重置上报次数
        resetIncrementCount()
    }

    /**
     * 结束触发点赞，这个方法同样可以知道总共点赞了多少次
     */
    private fun notifyVoteFinished() {
        // Runs before the END report in changeMode(), so incrementCount here still holds the taps
        // that have not yet been reported.
        Logger.debug(TAG, "onVoteFinished")
        for (listener in listeners) {
            listener.onVoteFinished(incrementCount, getRealTotalCount())
        }
    }

    fun addListener(listener: GestureListener) {
        listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
        // Also drops any pending timeouts and loop reports, so neither an END report nor
        // onVoteFinished follows for a session that is still running.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 上报次数（每次上报成功会被清零）
     */
    fun getIncrementCount(): Int {
        return incrementCount
    }

    /**
     * 对外公开的接口，仅仅提供给上层显示数量。
     * 精度级别的，则是真实显示的数量。
     * 评估级别的：如果累计次数没超过5次，则仅提供一次，否则就有概率出现直接显示差值的
     */
    fun getTotalCount(): Int {
        // This is the displayed count, and under EVALUATE it leaves out held-back taps. For
        // example, with 1 double tap, a released batch of 3 and 1 single tap still held, this
        // gives 4 while getRealTotalCount() gives 5.
        return doubleTapCount + singleTapCount
    }

    /**
     * 真实的点击次数
     * 拿双击和单击统一上报用
     */
    fun getRealTotalCount(): Int {
        return tapCount + doubleTapCount
    }

    /**
     * 评估是否完成
     */
    fun isEvaluateDone(): Boolean {
        // True only right after a batch is released; the next single tap sets the status back to
        // ING.
        return CountStrategy.EVALUATE == this.countStrategy &&
                CountEvaluateStatus.DONE == this.countEvaluateStatus
    }

    fun isPrecisionStrategy(): Boolean {
        return CountStrategy.PRECISION == this.countStrategy
    }

    /**
     * 单击触发点赞
     */
    fun onSingleTapVote(x: Float, y: Float): Boolean {
        //开关未开启
        if (!enabled) {
            return false
        }

        //只有处于单赞模式才处理单击
        if (voteMode == VoteMode.SINGLE) {
            //切换单击的时间
            switchTime = System.currentTimeMillis()
            //累计点击次数
            //需要区分评估和准备模式（累加点击次数策略不同）
            //实际单击和真实点击次数需要区分
            countTap()

            val totalCount = getTotalCount()
            val realTotalCount = getRealTotalCount()
            Logger.debug(TAG, "持续单赞模式, singleTapCount=$singleTapCount, totalCount=$totalCount, realTotalCount=$realTotalCount")
            // Re-entering SINGLE restarts the one-second timeout, so each tap keeps the mode
            // alive.
            changeMode(voteMode, VoteMode.SINGLE, x, y)
            return true
        }
        // A single tap outside SINGLE mode is not consumed, so the caller can handle it another
        // way.
        return false
    }

    /**
     * 双击的触发处理统一放在onDoubleTap中处理。
     * return true,表示自己消费了事件，不会向上抛。
     */
    override fun onDoubleTap(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onDoubleTapEvent(event)
        }
        //开关未开启
        if (!enabled) {
            return false
        }

        //双击模式点赞的处理
        if (voteMode == VoteMode.DOUBLE) {
            val now = System.currentTimeMillis()
            //切换双击时间
            lastTapTime = now
            //累加双击次数
            recordDoubleTap()
            //双击可以切回单击
            if (SwitchStrategy.TIME == switchStrategy) {
                // Under TIME, double taps keep DOUBLE until 5000 ms after firstTapTime; for
                // example, a double tap 5200 ms after the first one switches to SINGLE, and each
                // earlier one only re-arms the timeout.
                val duration = now - firstTapTime
                //5秒后切换。
                if (duration < 5 * 1000) {
                    Logger.debug(TAG, "持续双赞模式，time=$duration")
                    changeMode(voteMode, VoteMode.DOUBLE, event.x, event.y)
                    return true
                } else {
                    //记录切换单击的时间
                    switchTime = now
                    Logger.debug(TAG, "进入单赞模式, switchMode=time")
                    val newMode = VoteMode.SINGLE
                    changeMode(voteMode, newMode, event.x, event.y)
                    return true
                }
            } else if (SwitchStrategy.COUNT == switchStrategy) {
                // recordDoubleTap() above has already raised doubleTapCount to at least 1, so
                // under COUNT this branch is the one taken.
                if (doubleTapCount >= 1) {
                    //记录切换单击的时间
                    switchTime = now
                    Logger.debug(TAG, "进入单赞模式, switchMode=count")
                    val newMode = VoteMode.SINGLE
                    changeMode(voteMode, newMode, event.x, event.y)
                    return true
                } else {
                    Logger.debug(TAG, "持续双赞模式，doubleTapCount=$doubleTapCount")
                    changeMode(voteMode, VoteMode.DOUBLE, event.x, event.y)
                    return true
                }
            }
        } else if (voteMode == VoteMode.NONE && doubleTapCount == 0) {
            //doubleTapCount 会在模式超时后清零，所以需要判断这个条件
            val now = System.currentTimeMillis()
            //双击的时间，存起来，用以单击的时候比较是否在间隔内
            lastTapTime = now

            //如果是首次执行双击
            firstTapTime = now
            recordDoubleTap()
            //用来区分切换标记是用时间还是次数判断
            val newMode: VoteMode = VoteMode.DOUBLE
            // Under TIME the first double tap enters DOUBLE, and the 5-second check in the DOUBLE
            // branch decides the later switch.
            if (SwitchStrategy.TIME == switchStrategy) {
                Logger.debug(TAG, "进入双赞模式, switchMode=time")
                //持续双赞有一定时间后，切换到单击状态
                changeMode(voteMode, newMode, event.x, event.y)
                return true
            } else {
                Logger.debug(TAG, "进入双赞模式, switchMode=count")
                // Under COUNT the first double tap leaves doubleTapCount at 1, so the mode goes
                // straight from NONE to SINGLE and the listeners see that change.
                if (doubleTapCount >= 1) {
                    //记录切换单击的时间
                    switchTime = now
                    Logger.debug(TAG, "进入单赞模式, switchMode=count")
                    val newMode2 = VoteMode.SINGLE
                    changeMode(voteMode, newMode2, event.x, event.y)
                    return true
                } else {
                    Logger.debug(TAG, "持续双赞模式，doubleTapCount=$doubleTapCount")
                    changeMode(voteMode, newMode, event.x, event.y)
                    return true
                }
            }
        } else if (voteMode == VoteMode.SINGLE) {
            //如果之前是单击状态，不允许再次双赞。
            return false
        }
        //以上的判断条件都走不到时交给父类处理
        return super.onDoubleTapEvent(event)
    }

    enum class VoteMode {
        NONE,
        DOUBLE,
        SINGLE
    }

    /**
     * v is the number passed to the listeners as the report type: 1 for start, 2 for loop and 3
     * for end.
     */
    enum class ReportType(val v: Int) {
        START(1),
        LOOP(2),
        END(3)
    }

    enum class SwitchStrategy {
        TIME, // 双赞连续5秒
        COUNT // 按双赞次数切换
    }

    enum class CountStrategy {
        PRECISION, //精准次数
        EVALUATE  //评估次数
    }

    enum class CountEvaluateStatus {
        //初始
        NONE,
        //进入假设点击。
        ING,
        //评估确定正确
        DONE
    }

    /**
     * getDelay() maps a mode change to a delay in milliseconds: 2050 for every pair except NONE to
     * NONE, which reaches the final return of 0.
     */
    companion object VoteDelayPolicy {
        private const val TAG = "LoveLiveVoteGestureDispatcher"

        /**
         * old和new分别指：旧模式(上一个状态)和新模式(要变更成的状态)
         * 返回的值就是对应的延时上报时间
         */
        fun getDelay(oldMode: VoteMode, newMode: VoteMode): Long {
            //1、切换到无状态。
            if (newMode == VoteMode.NONE) {
                if (oldMode == VoteMode.DOUBLE) {
                    return 2050L
                } else if (oldMode == VoteMode.SINGLE) {
                    return 2050L
                }
            }
            //2、切换到双赞或单赞状态
            else {
                if (newMode == VoteMode.DOUBLE) {
                    return 2050L
                }
                if (newMode == VoteMode.SINGLE) {
                    return 2050L
                }
            }
            return 0L
        }
    }
}
