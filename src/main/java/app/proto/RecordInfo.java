/*
 * Holds eleven scalar fields, a 64-bit timestamp, six strings and four 32-bit integers, and
 * converts them to and from protobuf wire bytes. readFields, reached through mergeFrom, overwrites
 * each field it meets and leaves the rest untouched. A field equal to its reset default, zero or
 * the empty string, is left out by both computeSerializedSize and writeTo, so a default and an
 * absent field read back alike. The two methods test the same conditions in the same field order,
 * which keeps the cached size equal to the written length.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordInfo extends
        MessageNano {

    /**
     * <code>optional int64 timestamp = 1;</code>
     */
    public long timestamp;
    /**
     * <code>optional string source_name = 2;</code>
     */
    public String sourceName;
    /**
     * <code>optional string target_name = 3;</code>
     */
    public String targetName;
    /**
     * <code>optional string label = 4;</code>
     */
    public String label;
    /**
     * <code>optional int32 priority = 5;</code>
     */
    public int priority;
    /**
     * <code>optional string host = 6;</code>
     */
    public String host;
    /**
     * <code>optional string path = 7;</code>
     */
    public String path;
    /**
     * <code>optional string query = 8;</code>
     */
    public String query;
    /**
     * <code>optional int32 rank = 9;</code>
     */
    public int rank;
    /**
     * <code>optional int32 weight = 10;</code>
     */
    public int weight;
    /**
     * <code>optional int32 score = 11;</code>
     */
    public int score;

    public RecordInfo() {
        reset();
    }

    public RecordInfo reset() {
        timestamp = 0L;
        // Strings start non-null because the size and write methods call equals on each of them
        // and would throw NullPointerException on null.
        sourceName = "";
        targetName = "";
        label = "";
        priority = 0;
        host = "";
        path = "";
        query = "";
        rank = 0;
        weight = 0;
        score = 0;
        cachedSize = -1;
        return this;
    }

    public RecordInfo readFields(
            CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // The default label is listed before the numbered cases, but a Java switch matches
            // case labels regardless of position, so default runs only for tags not listed here.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown fields are skipped; an end-group tag makes this return false and
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Each tag is field number times 8 plus wire type: varint fields use type 0 (8,
                // 40, 72, 80, 88), strings use type 2 (18, 26, 34, 50, 58, 66).
                case 8: {
                    timestamp = input.readInt64();
                    break;
                }
                case 18: {
                    // Reads a length-prefixed UTF-8 string; a repeated occurrence replaces the
                    // earlier value.
                    sourceName = input.readString();
                    break;
                }
                case 26: {
                    targetName = input.readString();
                    break;
                }
                case 34: {
                    label = input.readString();
                    break;
                }
                case 40: {
                    priority = input.readInt32();
                    break;
                }
                case 50: {
                    host = input.readString();
                    break;
                }
                case 58: {
                    path = input.readString();
                    break;
                }
                case 66: {
                    query = input.readString();
                    break;
                }
                case 72: {
                    rank = input.readInt32();
                    break;
                }
                case 80: {
                    weight = input.readInt32();
                    break;
                }
                case 88: {
                    score = input.readInt32();
                    break;
                }
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0) {
            // Tags for all eleven fields fit in one byte, since the largest, 88, is under 128.
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, timestamp);
        }
        if (!sourceName.equals("")) {
            // A string costs the tag, a length varint and its UTF-8 bytes; e.g. "abc" takes 1 + 1
            // + 3 = 5 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, sourceName);
        }
        if (!targetName.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, targetName);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, label);
        }
        if (priority != 0) {
            // Negative int32 values are sign-extended to ten varint bytes, so a priority of -1
            // costs 11 bytes.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, priority);
        }
        if (!host.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, host);
        }
        if (!path.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, path);
        }
        if (!query.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, query);
        }
        if (rank != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(9, rank);
        }
        if (weight != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, weight);
        }
        // The last check must mirror writeTo's, or the cached size would disagree with the bytes
        // written.
        if (score != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, score);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        // Fields go out in ascending field-number order, each under the same non-default test used
        // for sizing.
        if (timestamp != 0) {
            output.writeInt64(1, timestamp);
        }
        if (!sourceName.equals("")) {
            output.writeString(2, sourceName);
        }
        if (!targetName.equals("")) {
            output.writeString(3, targetName);
        }
        if (!label.equals("")) {
            output.writeString(4, label);
        }
        if (priority != 0) {
            output.writeInt32(5, priority);
        }
        if (!host.equals("")) {
            output.writeString(6, host);
        }
        if (!path.equals("")) {
            output.writeString(7, path);
        }
        if (!query.equals("")) {
            output.writeString(8, query);
        }
        if (rank != 0) {
            output.writeInt32(9, rank);
        }
        if (weight != 0) {
            output.writeInt32(10, weight);
        }
        if (score != 0) {
            output.writeInt32(11, score);
        }
        // Runs after every declared field, so any base-class output follows them.
        super.writeTo(output);
    }

}
