package app.countdown;

/**
 * 倒计时控制
 */
public interface CountdownController {

    //结束计时器，取消倒计时
    void stopUICount();

}
