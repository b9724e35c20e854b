/*
 * Holds a reply as a nano protobuf message: a nested result message, a string prefix and a
 * repeated list of emoticon messages. writeTo and computeSerializedSize apply the same skip rules:
 * a null message, an empty prefix and null list entries are left out. mergeFrom appends each run
 * of field-3 entries to the existing array, so merging twice accumulates emoticons. parseFrom is
 * the entry point for decoding a byte array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The app center's answer with the animated seat emoticons (uri 3332): a result whose index 0 is
 * success, the address prefix of the emoticons' SVGA files, and the emoticons (id, path).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 indexMessage (IndexMessage2)
 *   2 prefix (string)
 *   3 emoticons (repeated UserProfile)
 * Fields at their defaults are not written.
 */
public final class Rect2 extends MessageNano {
    private static volatile Rect2[] _emptyArray;

    /**
     * Null means field 1 is absent, so it is not written.
     */
    public IndexMessage2 indexMessage;
    public String prefix;
    public UserProfile[] emoticons;

    public static Rect2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Rect2[0];
                }
            }
        }
        return _emptyArray;
    }

    public Rect2() {
        clear();
    }

    public Rect2 clear() {
        indexMessage = null;
        prefix = "";
        // clear() sets emoticons to the shared empty array rather than null, because both encoding
        // loops iterate it directly.
        emoticons = UserProfile.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (indexMessage != null) {
            output.writeMessage(1, indexMessage);
        }
        // prefix must be non-null here, since equals is called on it with no null check.
        if (!prefix.equals("")) {
            output.writeString(2, prefix);
        }
        for (UserProfile emoticon : emoticons) {
            if (emoticon != null) {
                output.writeMessage(3, emoticon);
            }
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (indexMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, indexMessage);
        }
        if (!prefix.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, prefix);
        }
        for (UserProfile emoticon : emoticons) {
            if (emoticon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, emoticon);
            }
        }
        return size;
    }

    @Override
    public Rect2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing indexMessage is reused, so a repeated field-1 occurrence merges
                    // into it instead of replacing it.
                    if (indexMessage == null) {
                        indexMessage = new IndexMessage2();
                    }
                    input.readMessage(indexMessage);
                    break;
                case 18:
                    prefix = input.readString();
                    break;
                case 26: {
                    // Counts how many consecutive tag-26 entries start here, so the array can grow
                    // once per run. With 2 existing emoticons and 3 incoming, list has 5 slots.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    UserProfile[] list = new UserProfile[emoticons.length + count];
                    System.arraycopy(emoticons, 0, list, 0, emoticons.length);
                    // In the example above, the loop fills slots 2 and 3. After each message it
                    // reads the next tag, which is the tag of the following entry in the run.
                    for (int i = emoticons.length; i < list.length - 1; i++) {
                        list[i] = new UserProfile();
                        input.readMessage(list[i]);
                        input.readTag();
                    }
                    // The last entry is read outside the loop and no tag is read after it, so the
                    // main loop's readTag sees the tag that follows the run.
                    list[list.length - 1] = new UserProfile();
                    input.readMessage(list[list.length - 1]);
                    emoticons = list;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Decodes a whole byte array into a fresh Rect2 that starts from cleared defaults.
     */
    public static Rect2 parseFrom(byte[] data) throws IOException {
        return MessageNano.mergeFrom(new Rect2(), data);
    }
}
