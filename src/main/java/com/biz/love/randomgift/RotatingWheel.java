/*
 * Steps a wheel highlight through a list of positions on the main thread, slowing down as it goes,
 * and stops on a chosen index. execute works out a start index so that the last of the requested
 * steps lands on the target, then posts the first message. Each handleMessage reports one position
 * to the TurnCallback and reschedules itself. Both callbacks must be set before execute, since
 * execute and handleMessage call them without checks. When the steps are used up, the state is
 * reset and ProcessCallback.onOver fires.
 */
package com.biz.love.randomgift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.yy.mobile.util.log.Logger;

/**
 * 轮盘转动类
 */
public class RotatingWheel implements Handler.Callback {

    /**
     * Bound to the main looper, so every step and every callback runs on the UI thread.
     */
    private Handler handler;
    /**
     * Milliseconds added on top of the base 200 ms delay, growing by 20 each step.
     */
    private int elapsed = 0;
    private Context context;
    private ProcessCallback processCallback;
    private boolean running;
    private int currentIndex;
    private int turnCount;
    private int totalTurns;
    private int itemCount;
    private int[] positions;
    private int endIndex;

    private TurnCallback turnCallback;


    public RotatingWheel(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * 转动类的页面回调
     *
     * @param position 当前转到的页面position
     */
    private void change(int position) {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"change", new Integer(position)});
        turnCallback.onTurn(position);
    }

    /**
     * 重置一些参数
     */
    private void reset() {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"reset"});
        turnCount = 0;
        totalTurns = 0;
        itemCount = 0;
        currentIndex = 0;
        elapsed = 0;
        running = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Does nothing when positions is empty or either count is negative. With turnsCount 0 there is
     * a single onTurn, at startIndex.
     */
    public void execute(int startIndex, int turnsCount, int[] positions) {
        LogInjectManager.info("Inject_RotatingWheel",
                new Object[]{"execute", new Integer(startIndex), new Integer(turnsCount), positions});
        if (!FpUtils.isEmpty(positions) && startIndex >= 0 && turnsCount >= 0) {
            this.turnCount = 0;
            this.itemCount = positions.length;
            // Walks back from the target by turnsCount steps. Example: 8 items, startIndex 3 and
            // turnsCount 10 give 10 % 8 = 2 and (3 - 2 + 8) % 8 = 1, so the wheel starts at index
            // 1 and its eleventh and last step lands on index 3.
            this.currentIndex = (startIndex - turnsCount % itemCount + itemCount) % itemCount;
            this.endIndex = startIndex;
            this.totalTurns = turnsCount;
            this.positions = positions;
            this.running = true;
            Logger.info("RotatingWheel", "startAnim");
            processCallback.onStart();
            // The first step is sent with no delay.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * reset does not clear endIndex or positions, so the target stays readable after the spin
     * ends. Returns -1 when positions is empty or endIndex is past its end.
     */
    public int getEndPosition() {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"getEndPosition"});
        if (!FpUtils.isEmpty(positions) && positions.length > this.endIndex) {
            return positions[this.endIndex];
        }

        return -1;
    }

    /**
     * Drops any pending step without calling onOver, since reset removes all queued messages.
     */
    public void onRelease() {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"onRelease"});
        Logger.info("RotatingWheel", "onRelease");
        reset();
        endIndex = 0;
    }

    public void setOnTurnCallback(TurnCallback callback) {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"setWheelOnTurnCallBack", callback});
        this.turnCallback = callback;
    }

    public void setProcessCallback(ProcessCallback processCallback) {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"setWheelProcessCallBack", processCallback});
        this.processCallback = processCallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        LogInjectManager.info("Inject_RotatingWheel", new Object[]{"handleMessage", msg});
        // turnCount runs from 0 to totalTurns inclusive, so there are totalTurns + 1 onTurn calls
        // before this branch ends the spin.
        if (turnCount > totalTurns) {
            reset();
            processCallback.onOver();
            return false;
        }

        change(positions[currentIndex]);
        turnCount++;
        currentIndex++;
        // Delays grow as 220, 240, 260 ms and so on, so ten steps after the first wait 220 + ... +
        // 400 = 3100 ms in total.
        elapsed += 20;
        // Wraps back to 0 so the index cycles through the positions.
        if (currentIndex >= itemCount) {
            currentIndex = 0;
        }
        // Each step waits a little longer than the previous one so the wheel slows down
        handler.sendEmptyMessageDelayed(0, 200 + elapsed);
        return false;
    }

    public interface TurnCallback {
        void onTurn(int pos);
    }

    public interface ProcessCallback {

        void onStart();

        void onOver();
    }
}
