/*
 * Protobuf nano message combining an optional nested header with three separate repeated lists of
 * RecordEntry messages on fields 2, 3 and 4. Parsing appends each run of records to the matching
 * list, so merging twice accumulates entries rather than replacing them. Size computation and
 * writing visit the header and then the three lists in field order, skipping a null header and
 * null elements in the same way, which keeps the cached size consistent with the output.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MessageBundle extends MessageNano {

    /**
     * Field 1; null means absent and nothing is written for it.
     */
    public LabeledCount header;
    /**
     * Fields 2, 3 and 4 respectively; reset sets them to an empty array rather than null, though
     * every reader and writer below still tolerates null.
     */
    public RecordEntry[] firstNodes;
    public RecordEntry[] secondNodes;
    public RecordEntry[] thirdNodes;

    public MessageBundle() { reset(); }

    public MessageBundle reset() {
        header = null;
        firstNodes = RecordEntry.getEmptyArray();
        secondNodes = RecordEntry.getEmptyArray();
        thirdNodes = RecordEntry.getEmptyArray();
        // -1 invalidates any cached size so the next size request recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each list element costs its own tag, length prefix and body, since the elements are
        // written one by one rather than packed.
        if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        if (firstNodes != null && firstNodes.length > 0) {
            for (int i = 0; i < firstNodes.length; i++) {
                RecordEntry e = firstNodes[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(2, e);
            }
        }
        if (secondNodes != null && secondNodes.length > 0) {
            for (int i = 0; i < secondNodes.length; i++) {
                RecordEntry e = secondNodes[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(3, e);
            }
        }
        if (thirdNodes != null && thirdNodes.length > 0) {
            for (int i = 0; i < thirdNodes.length; i++) {
                RecordEntry e = thirdNodes[i];
                if (e != null) size += CodedOutputByteBufferNano.computeMessageSize(4, e);
            }
        }
        return size;
    }

    @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFields(input);
    }

    public MessageBundle mergeFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) break;
            switch (tag) {
                case 10: {
                    if (header == null) header = new LabeledCount();
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // Looks ahead to count the run of tag-18 records without advancing; for
                    // example an empty list and a run of 4 yields len 4, start 0 and an array of
                    // 4.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int start = firstNodes == null ? 0 : firstNodes.length;
                    RecordEntry[] nv = new RecordEntry[start + len];
                    if (start != 0) System.arraycopy(firstNodes, 0, nv, 0, start);
                    for (int i = start; i < nv.length - 1; i++) {
                        nv[i] = new RecordEntry();
                        input.readMessage(nv[i]);
                        // Reads past the next tag 18 so the following element can be read; skipped
                        // for the last element so the outer loop sees the next real tag.
                        input.readTag();
                    }
                    nv[nv.length - 1] = new RecordEntry();
                    input.readMessage(nv[nv.length - 1]);
                    firstNodes = nv;
                    break;
                }
                case 26: {
                    // Same append logic as field 2, for tag 26, which is field 3 with
                    // length-delimited wire type.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int start = secondNodes == null ? 0 : secondNodes.length;
                    RecordEntry[] nv = new RecordEntry[start + len];
                    if (start != 0) System.arraycopy(secondNodes, 0, nv, 0, start);
                    for (int i = start; i < nv.length - 1; i++) {
                        nv[i] = new RecordEntry();
                        input.readMessage(nv[i]);
                        input.readTag();
                    }
                    nv[nv.length - 1] = new RecordEntry();
                    input.readMessage(nv[nv.length - 1]);
                    secondNodes = nv;
                    break;
                }
                case 34: {
                    // Tag 34 is field 4; records split into several runs by other fields are
                    // appended run by run in input order.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int start = thirdNodes == null ? 0 : thirdNodes.length;
                    RecordEntry[] nv = new RecordEntry[start + len];
                    if (start != 0) System.arraycopy(thirdNodes, 0, nv, 0, start);
                    for (int i = start; i < nv.length - 1; i++) {
                        nv[i] = new RecordEntry();
                        input.readMessage(nv[i]);
                        input.readTag();
                    }
                    nv[nv.length - 1] = new RecordEntry();
                    input.readMessage(nv[nv.length - 1]);
                    thirdNodes = nv;
                    break;
                }
                default: {
                    // An end-group tag makes parseUnknownField return false, ending the parse
                    // early with the fields read so far kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
                }
            }
        }
        return this;
    }

    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Write order must match computeSerializedSize: header first, then each list in field
        // order.
        if (header != null) output.writeMessage(1, header);
        if (firstNodes != null && firstNodes.length > 0) {
            for (int i = 0; i < firstNodes.length; i++) {
                RecordEntry e = firstNodes[i];
                if (e != null) output.writeMessage(2, e);
            }
        }
        if (secondNodes != null && secondNodes.length > 0) {
            for (int i = 0; i < secondNodes.length; i++) {
                RecordEntry e = secondNodes[i];
                if (e != null) output.writeMessage(3, e);
            }
        }
        if (thirdNodes != null && thirdNodes.length > 0) {
            for (int i = 0; i < thirdNodes.length; i++) {
                RecordEntry e = thirdNodes[i];
                if (e != null) output.writeMessage(4, e);
            }
        }
        super.writeTo(output);
    }
}
