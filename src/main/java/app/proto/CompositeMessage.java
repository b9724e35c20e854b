/*
 * Holds a protocol buffer message with a nested header (field 1), two int64 values (fields 2 and
 * 3), two repeated nested-message lists (fields 4 and 5) and a nested trailer (field 6), and
 * converts it to and from the nano wire format. parseFields fills or extends the fields tag by
 * tag, and mergeFrom only delegates to it. computeSerializedSize and writeTo walk fields 1 to 6 in
 * the same order and skip nulls, zeros and empty arrays, so the size they report matches the bytes
 * written. The constructor runs clear, so a fresh instance has empty arrays rather than nulls.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class CompositeMessage extends MessageNano {
	
	/* fields */
    public BaseResponse header;
    public long startTime;
    public long endTime;
    public Label3[] firstItems;
    public Record14[] secondItems;
    public BountyLevelInfo trailer;

    public CompositeMessage() {
        clear();
    }

    public CompositeMessage clear() {
        header = null;
        startTime = 0L;
        endTime = 0L;
        firstItems = Label3.emptyArray();
        secondItems = Record14.emptyArray();
        trailer = null;
        // Setting cachedSize to -1 marks any earlier computed size as stale, so it is recomputed
        // after the reset.
        super.cachedSize = -1;
        return this;
    }

    public CompositeMessage parseFields(CodedInputByteBufferNano in) throws java.io.IOException {
        int tag;
        // Tag 0 means end of input. Each tag is the field number shifted left three bits plus the
        // wire type, so 10 is field 1 length-delimited and 16 is field 2 varint.
        while ((tag = in.readTag()) != 0) {
			if (tag == 10) {
				// An existing header is reused, so a repeated field 1 merges into it instead of
				// replacing it.
				if (header == null) {
					header = new BaseResponse();
				}
				in.readMessage(header);
			} else if (tag == 16) {
				startTime = in.readInt64();
			} else if (tag == 24) {
				endTime = in.readInt64();
			} else if (tag == 34) {
				// Counts the consecutive tag-34 entries, starting with the one just read, without
				// consuming them, so arrayLen is at least 1.
				int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(in, 34);
				Label3[] current = firstItems;
				int offset = (current == null) ? 0 : current.length;
				Label3[] merged = new Label3[offset + arrayLen];
				if (offset != 0) {
					System.arraycopy(current, 0, merged, 0, offset);
				}
				// Each element except the last consumes the following tag, which is another 34.
				// The last element leaves the next tag for the outer loop. Example: 2 existing
				// items and a run of 3 give 5 slots; indexes 2 and 3 are filled here and index 4
				// below.
				while (offset < merged.length - 1) {
					merged[offset] = new Label3();
					in.readMessage(merged[offset]);
					in.readTag();
					offset++;
				}
				merged[offset] = new Label3();
				in.readMessage(merged[offset]);
				firstItems = merged;
			} else if (tag == 42) {
				int arrayLen = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
				Record14[] current = secondItems;
				int offset = (current == null) ? 0 : current.length;
				Record14[] merged = new Record14[offset + arrayLen];
				if (offset != 0) {
					System.arraycopy(current, 0, merged, 0, offset);
				}
				while (offset < merged.length - 1) {
					merged[offset] = new Record14();
					in.readMessage(merged[offset]);
					in.readTag();
					offset++;
				}
				merged[offset] = new Record14();
				in.readMessage(merged[offset]);
				secondItems = merged;
			} else if (tag == 50) {
				if (trailer == null) {
					trailer = new BountyLevelInfo();
				}
				in.readMessage(trailer);
			} else {
				// Unknown fields are skipped. When a skip reports false, parsing stops and keeps
				// what was read so far.
				if (!WireFormatNano.parseUnknownField(in, tag)) return this;
			}
		}
        return this;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano in) throws java.io.IOException {
        return parseFields(in);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        BaseResponse h = header;
        if (h != null) {
            // Any value counted here must also be written in writeTo, or the cached size will not
            // match the output.
            size += CodedOutputByteBufferNano.computeMessageSize(1, h);
        }
        long s = startTime;
        if (s != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, s);
        }
        long e = endTime;
        if (e != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, e);
        }
        Label3[] first = firstItems;
        if (first != null && first.length > 0) {
            int i = 0;
            // Each non-null element adds its tag, its length prefix and its body. Null slots add
            // nothing.
            while (i < firstItems.length) {
                Label3 item = firstItems[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                }
                i++;
            }
        }
        Record14[] second = secondItems;
        if (second != null && second.length > 0) {
            int i = 0;
            while (i < secondItems.length) {
                Record14 item = secondItems[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, item);
                }
                i++;
            }
        }
        BountyLevelInfo t = trailer;
        if (t != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, t);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws java.io.IOException {
        BaseResponse h = header;
        if (h != null) {
            out.writeMessage(1, h);
        }
        long s = startTime;
        if (s != 0L) {
            out.writeInt64(2, s);
        }
        long e = endTime;
        if (e != 0L) {
            out.writeInt64(3, e);
        }
        Label3[] first = firstItems;
        if (first != null && first.length > 0) {
            int i = 0;
            while (i < firstItems.length) {
                Label3 item = firstItems[i];
                if (item != null) {
                    out.writeMessage(4, item);
                }
                i++;
            }
        }
        Record14[] second = secondItems;
        if (second != null && second.length > 0) {
            int i = 0;
            while (i < secondItems.length) {
                Record14 item = secondItems[i];
                if (item != null) {
                    out.writeMessage(5, item);
                }
                i++;
            }
        }
        BountyLevelInfo t = trailer;
        if (t != null) {
            out.writeMessage(6, t);
        }
        // The superclass output follows the known fields, just as its size was added first in
        // computeSerializedSize.
        super.writeTo(out);
    }
}
