/*
 * Sends a billboard query to native code: the callback is registered with Core for an int index,
 * and that index, the type's value, subType and pageNum are packed in that order before
 * Core.callNative.
 */
package nativemap.java;

import com.ixrozo.common.PackHelper;

import nativemap.java.callback.BillBoardModelCallback;

//排行榜
public class BillBoardModel {

    public static void removeCallback(final Object obj) {
        Core.removeCallback(obj);
    }

    //排行榜
    public static void sendQueryBillBoardReq(Types.TBillBoardType billBoardType, long subType, long pageNum, final BillBoardModelCallback.SendQueryBillBoardReqCallback callback) {
        int callbackIndex_ = Core.addCallback(callback);
        PackHelper packHelper_ = new PackHelper();
        packHelper_.push(callbackIndex_);
        packHelper_.push(billBoardType.getValue());
        // subType and pageNum are narrowed to int before packing.
        packHelper_.push((int) subType);
        packHelper_.push((int) pageNum);
        Core.callNative(239, packHelper_.array());
    }

}
