/*
 * Holds the five int values of a free-props pick-up reply, all final and set once; result uses the
 * codes listed on it, and position uses the 0/1 values noted on its field.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onPickUpFreePropsAck_EventArgs {

    /**
     * #
     * # 返回结果
     * #
     * OK                    0 #成功
     * NO_PARTNER            1 #没有伴侣
     * ALREADY_MET_MAXIMUM 2 #已经领满了
     * DAILY_UPADTE_ERROR 3 #领取失败
     * SYSTEM_ERROR 4 #系统错误
     */
    final public int result;
    final public int pickedTotalNumber;
    final public int sendBatchId;
    final public int character;

    //  #0:我，1:伴侣
    final public int position;

    /**
     * Arguments are stored in declaration order with no checks, so any int, even one outside the
     * listed result codes, passes through unchanged.
     */
    public IYYLoveCallback_onPickUpFreePropsAck_EventArgs(int result, int pickedTotalNumber, int sendBatchId, int character, int position) {

        this.result = result;
        this.pickedTotalNumber = pickedTotalNumber;
        this.sendBatchId = sendBatchId;
        this.character = character;
        this.position = position;
    }
}
