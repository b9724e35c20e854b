/*
 * Operations on the controller that ActControlBuilder.build returns. They start activities and
 * close them by actName, control timed rotation, update size and margins by actName, pass on JS
 * responses and orientation changes, and destroy it.
 */
package com.yy.yywebbridgesdk.ui.actfuntioncontroller;

public interface IActFunctionController {

    // 启动活动
    public void startAct(ActInfo actInfo, int actPosition);

    // 根据actName关闭活动
    public void closeActByActName(String actName);

    //  启动定时活动轮换operation
    void startAutoExecuteLoopOperation(long autoExecuteDelayT);

    // 停止定时活动轮换operation
    void stopAutoExecuteLoopOperation();

    // 更新活动大小
    void updateActWidthAndHeight(String actName, int width, int height);

    // 更新活动位置（margin）
    void updateActPosition(String actName, int bottom, int right);

    // 提供给外部回调的方法接口
    void resWebToServer(String actName, String methodName);

    // 横竖屏切换
    void onOrientationChange(boolean isLandscape);

    void destroy();
}
