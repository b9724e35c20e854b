/*
 * Carries one puzzle service packet: header numbers uri, type, channelId and context, plus an
 * optional platformInfo and nested bodies for consuming props, prop titles and two broadcast
 * kinds. writeTo writes each set field in rising field order, computeSerializedSize repeats the
 * same checks so nested length prefixes stay right, and mergeFrom fills fields as tags arrive,
 * creating each body the first time its tag is seen. parseFrom starts from a cleared instance.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The puzzle service's envelope: type 1 is a request; the uri says which body is set
 * (24500 consume, 24501 its answer, 24502 title, 24503 its answer, 24504 out and 24505 win
 * broadcasts). context matches an answer to its request.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 uri (int32)
 *   2 type (int32)
 *   3 channelId (int64)
 *   4 context (int64)
 *   5 platformInfo (Event)
 *   11 consumeReq (ConsumePropsItemReq)
 *   12 consumeResp (ConsumePropsItemResp)
 *   13 propsTitleReq (PropsTitleReq)
 *   14 itemTitleResp (ItemTitleResp)
 *   17 outBroadcast (BroadcastMessage)
 *   18 winBroadcast (BroadcastEvent)
 * Fields at their defaults are not written.
 */
public final class PuzzleMessage extends MessageNano {
    private static volatile PuzzleMessage[] _emptyArray;

    /**
     * Lazily creates one shared empty array under the library's init lock; the volatile field and
     * the second check keep racing callers from building two.
     */
    public static PuzzleMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new PuzzleMessage[0];
            }
        }
        return _emptyArray;
    }

    public int uri;
    public int type;
    /**
     * int64 fields: a negative value goes out as a 10-byte varint and reads back as the same long,
     * while zero is not written at all.
     */
    public long channelId;
    public long context;
    public Event platformInfo;
    public ConsumePropsItemReq consumeReq;
    public ConsumePropsItemResp consumeResp;
    public PropsTitleReq propsTitleReq;
    public ItemTitleResp itemTitleResp;
    public BroadcastMessage outBroadcast;
    public BroadcastEvent winBroadcast;

    public PuzzleMessage() {
        clear();
    }

    /**
     * Resets the header numbers to 0 and drops every body, so a reused instance sends nothing from
     * its last packet; cachedSize -1 makes the next size query recompute.
     */
    public PuzzleMessage clear() {
        uri = 0;
        type = 0;
        channelId = 0L;
        context = 0L;
        platformInfo = null;
        consumeReq = null;
        consumeResp = null;
        propsTitleReq = null;
        itemTitleResp = null;
        outBroadcast = null;
        winBroadcast = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Bodies are not checked against uri; every non-null one is written, after the header.
        if (uri != 0) output.writeInt32(1, uri);
        if (type != 0) output.writeInt32(2, type);
        if (channelId != 0) output.writeInt64(3, channelId);
        if (context != 0) output.writeInt64(4, context);
        if (platformInfo != null) output.writeMessage(5, platformInfo);
        if (consumeReq != null) output.writeMessage(11, consumeReq);
        if (consumeResp != null) output.writeMessage(12, consumeResp);
        if (propsTitleReq != null) output.writeMessage(13, propsTitleReq);
        if (itemTitleResp != null) output.writeMessage(14, itemTitleResp);
        if (outBroadcast != null) output.writeMessage(17, outBroadcast);
        if (winBroadcast != null) output.writeMessage(18, winBroadcast);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo check for check; for uri 24500 alone the size is 1 tag byte plus 3
        // varint bytes, 4 in all.
        if (uri != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, uri);
        if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, type);
        if (channelId != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, channelId);
        if (context != 0) size += CodedOutputByteBufferNano.computeInt64Size(4, context);
        if (platformInfo != null) size += CodedOutputByteBufferNano.computeMessageSize(5, platformInfo);
        if (consumeReq != null) size += CodedOutputByteBufferNano.computeMessageSize(11, consumeReq);
        if (consumeResp != null) size += CodedOutputByteBufferNano.computeMessageSize(12, consumeResp);
        if (propsTitleReq != null) size += CodedOutputByteBufferNano.computeMessageSize(13, propsTitleReq);
        if (itemTitleResp != null) size += CodedOutputByteBufferNano.computeMessageSize(14, itemTitleResp);
        if (outBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(17, outBroadcast);
        if (winBroadcast != null) size += CodedOutputByteBufferNano.computeMessageSize(18, winBroadcast);
        return size;
    }

    @Override
    public PuzzleMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, and 0 means the input is used
            // up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    uri = input.readInt32();
                    break;
                }
                case 16: {
                    type = input.readInt32();
                    break;
                }
                case 24: {
                    channelId = input.readInt64();
                    break;
                }
                case 32: {
                    context = input.readInt64();
                    break;
                }
                // An existing body is reused, so a repeated tag or a merge into an uncleared
                // instance merges the new bytes into it.
                case 42: {
                    if (platformInfo == null) platformInfo = new Event();
                    input.readMessage(platformInfo);
                    break;
                }
                case 90: {
                    if (consumeReq == null) consumeReq = new ConsumePropsItemReq();
                    input.readMessage(consumeReq);
                    break;
                }
                case 98: {
                    if (consumeResp == null) consumeResp = new ConsumePropsItemResp();
                    input.readMessage(consumeResp);
                    break;
                }
                case 106: {
                    if (propsTitleReq == null) propsTitleReq = new PropsTitleReq();
                    input.readMessage(propsTitleReq);
                    break;
                }
                case 114: {
                    if (itemTitleResp == null) itemTitleResp = new ItemTitleResp();
                    input.readMessage(itemTitleResp);
                    break;
                }
                // Tags 138 and 146 are fields 17 and 18 with wire type 2 and take two bytes each;
                // tags for fields 15 and 16 have no case and go to the default branch.
                case 138: {
                    if (outBroadcast == null) outBroadcast = new BroadcastMessage();
                    input.readMessage(outBroadcast);
                    break;
                }
                case 146: {
                    if (winBroadcast == null) winBroadcast = new BroadcastEvent();
                    input.readMessage(winBroadcast);
                    break;
                }
                // Skips any field not handled above by its wire type; only an end-group tag makes
                // parseUnknownField return false, which ends parsing with the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }

    /**
     * Builds a new instance before merging, so the result never carries data from another parse;
     * bad bytes raise InvalidProtocolBufferNanoException.
     */
    public static PuzzleMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PuzzleMessage(), data);
    }
}
