/*
 * Callback invoked on each timer tick with the seconds still remaining.
 */
package app.state;

/**
 * 定时器监听。
 */
public interface TickListener {

    void onTick(long remainingTimeInSeconds);

}
