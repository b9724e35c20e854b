/*
 * Holds the ten fields of a prop-sending request, nine scalar or string fields plus a list of
 * GuestInfo2 guests, and converts them to and from protobuf nano bytes. clear() sets numbers to
 * zero, strings to empty and the guest list to the shared empty GuestInfo2 array, and the
 * constructor runs it. writeTo and computeSerializedSize test the fields the same way in the same
 * order, so the reported size matches the written bytes. mergeFrom overwrites scalars and strings
 * but appends guests to any list already held.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Sends a puzzle prop: to one target (sendMode 0) or to the guests listed (sendMode 1),
 * paid by settlementUid.
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 propId (int32)
 *   2 propCount (int32)
 *   3 settlementUid (int64)
 *   4 senderNick (string)
 *   5 targetUid (int64)
 *   6 targetNick (string)
 *   7 clientExpand (string)
 *   8 sendMode (int32)
 *   9 micCompere (int64)
 *   10 guests (GuestInfo2 repeated)
 * Fields at their defaults are not written.
 */
public final class ConsumePropsItemReq extends MessageNano {
    private static volatile ConsumePropsItemReq[] _emptyArray;

    public static ConsumePropsItemReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new ConsumePropsItemReq[0];
            }
        }
        return _emptyArray;
    }

    public int propId;
    public int propCount;
    public long settlementUid;
    public String senderNick;
    public long targetUid;
    public String targetNick;
    public String clientExpand;
    public int sendMode;
    public long micCompere;
    public GuestInfo2[] guests;

    public ConsumePropsItemReq() {
        clear();
    }

    public ConsumePropsItemReq clear() {
        propId = 0;
        propCount = 0;
        settlementUid = 0L;
        senderNick = "";
        targetUid = 0L;
        targetNick = "";
        clientExpand = "";
        sendMode = 0;
        micCompere = 0L;
        // The shared empty array keeps the list from being null. A later mergeFrom builds a new
        // array from it rather than writing into it.
        guests = GuestInfo2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (propId != 0) output.writeInt32(1, propId);
        if (propCount != 0) output.writeInt32(2, propCount);
        if (settlementUid != 0) output.writeInt64(3, settlementUid);
        // A string is written only when it is non-null and non-empty, so a null set by a caller is
        // treated like an empty string and omitted.
        if (senderNick != null && !senderNick.equals("")) output.writeString(4, senderNick);
        if (targetUid != 0) output.writeInt64(5, targetUid);
        if (targetNick != null && !targetNick.equals("")) output.writeString(6, targetNick);
        if (clientExpand != null && !clientExpand.equals("")) output.writeString(7, clientExpand);
        if (sendMode != 0) output.writeInt32(8, sendMode);
        if (micCompere != 0) output.writeInt64(9, micCompere);
        // Each guest becomes its own field 10 record, and null entries are skipped. The size loop
        // below must skip the same entries.
        if (guests != null) {
            for (GuestInfo2 element : guests) {
                if (element != null) output.writeMessage(10, element);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (propId != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, propId);
        if (propCount != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, propCount);
        if (settlementUid != 0) size += CodedOutputByteBufferNano.computeInt64Size(3, settlementUid);
        if (senderNick != null && !senderNick.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, senderNick);
        if (targetUid != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, targetUid);
        if (targetNick != null && !targetNick.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, targetNick);
        if (clientExpand != null && !clientExpand.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, clientExpand);
        if (sendMode != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, sendMode);
        if (micCompere != 0) size += CodedOutputByteBufferNano.computeInt64Size(9, micCompere);
        if (guests != null) {
            for (GuestInfo2 element : guests) {
                // computeMessageSize counts the tag, the length prefix and the guest's own
                // serialized size.
                if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(10, element);
            }
        }
        return size;
    }

    @Override
    public ConsumePropsItemReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Varint fields use the field number times 8 as their tag, from propId (8) to
                // micCompere (72). The string fields 4, 6 and 7 use wire type 2, giving tags 34,
                // 50 and 58.
                case 8: {
                    propId = input.readInt32();
                    break;
                }
                case 16: {
                    propCount = input.readInt32();
                    break;
                }
                case 24: {
                    settlementUid = input.readInt64();
                    break;
                }
                case 34: {
                    senderNick = input.readString();
                    break;
                }
                case 40: {
                    targetUid = input.readInt64();
                    break;
                }
                case 50: {
                    targetNick = input.readString();
                    break;
                }
                case 58: {
                    clientExpand = input.readString();
                    break;
                }
                case 64: {
                    sendMode = input.readInt32();
                    break;
                }
                case 72: {
                    micCompere = input.readInt64();
                    break;
                }
                case 82: {
                    // Counts how many field 10 records follow one after another, starting with the
                    // tag just read, so the array is sized once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    int i = guests == null ? 0 : guests.length;
                    GuestInfo2[] newArray = new GuestInfo2[i + length];
                    if (i != 0) System.arraycopy(guests, 0, newArray, 0, i);
                    // Trace with 2 guests already held and 3 on the wire: length is 3, i starts at
                    // 2 and the new array has 5 slots. This loop fills slots 2 and 3, each time
                    // reading past the next tag 82, and slot 4 is filled below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new GuestInfo2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last guest is read without taking its following tag, so the next pass of
                    // the outer loop reads whatever tag comes next.
                    newArray[i] = new GuestInfo2();
                    input.readMessage(newArray[i]);
                    guests = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped. An end-group tag stops the parse and keeps the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
