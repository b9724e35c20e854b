/*
 * Holds the fields of one encoded video frame and converts them into a FrameNode. convertFrameNode
 * copies each of the six fields into a new instance.
 */
package com.duowan.yylove.yysdkpackage.videopublish;

import com.norletix.video.FrameNode;

public class FrameNodeWrapper {

    /// 数据指针
    public byte[] iData;
    /// 帧数据长度
    public int iLength;
    /// 时间戳
    public int iPts;
    /// 解码时间戳
    public int iDts;

    ///FrameType
    public int iFrameType;
    ///=enum EncodeType
    public int iEncodeType;

    public void release(){

    }

    /**
     * iData is assigned by reference, so the new FrameNode shares the byte array with the wrapper.
     * A null wrapper throws NullPointerException on the first field read.
     */
    public static FrameNode convertFrameNode(FrameNodeWrapper frameNodeWrapper) {
        FrameNode frameNode = new FrameNode();
        frameNode.iData = frameNodeWrapper.iData;
        frameNode.iLength = frameNodeWrapper.iLength;
        frameNode.iPts = frameNodeWrapper.iPts;
        frameNode.iDts = frameNodeWrapper.iDts;
        frameNode.iFrameType = frameNodeWrapper.iFrameType;
        frameNode.iEncodeType = frameNodeWrapper.iEncodeType;
        return frameNode;
    }
}
