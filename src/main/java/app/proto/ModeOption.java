/*
 * Holds a level and an enabled flag as a nano protobuf message. clear sets the defaults, level 10
 * and false. mergeFields fills both fields from a coded stream. computeSerializedSize and writeTo
 * emit only values that differ from those defaults. Level is taken from the wire only when it is
 * 10 through 13.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModeOption extends MessageNano {
    /**
     * One shared zero-length array, built on first request. Because the field is volatile, a
     * reference published under the lock is seen by other threads without locking.
     */
    private static volatile ModeOption[] cachedEmpty;
    public int level;
    public boolean enabled;

    public static ModeOption[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new ModeOption[0];
                }
            }
        }
        return cachedEmpty;
    }

    public ModeOption() { clear(); }

    public ModeOption clear() {
        // 10 is the value that writeTo and computeSerializedSize leave off the wire, so a cleared
        // message serializes to zero bytes.
        level = 10;
        enabled = false;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These tests must match writeTo exactly, or a parent's length prefix would disagree with
        // the bytes written. For example, level 11 adds one tag byte and one value byte, 2 in all.
        if (level != 10) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, level);
        }
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public ModeOption mergeFields(CodedInputByteBufferNano input) throws IOException {
        info: while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tag 8 is field 1 with varint wire type, (1 << 3) | 0. A later record for this
                // field overwrites an earlier accepted level.
                case 8: {
                    int value = input.readInt32();
                    // Unknown enum values are ignored
                    switch (value) {
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            level = value;
                            break;
                        default:
                            // The out-of-range value has already been consumed, so level keeps
                            // whatever it held before.
                            continue info;
                    }
                    continue info;
                }
                // Tag 16 is field 2 as a varint.
                case 16: {
                    enabled = input.readBool();
                    continue info;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    continue info;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (level != 10) {
            output.writeInt32(1, level);
        }
        if (enabled) {
            output.writeBool(2, enabled);
        }
        super.writeTo(output);
    }

}
