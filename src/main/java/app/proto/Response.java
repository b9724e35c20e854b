/*
 * Carries a result with a code, several strings, an optional Range6, a list of Entry6 records and
 * a flag, in protobuf wire format. readFields merges input into the current object, appending each
 * run of entries to the array already held and merging a repeated range into the existing one.
 * computeSerializedSize and writeTo walk fields in number order, skip defaults and emit each
 * non-null entry as its own field 7, so entries go out in array order.
 */
package app.proto;

public final class Response extends com.google.protobuf.nano.MessageNano {

    public int code;
    public String name;
    public String url;
    public String path;
    public String token;
    public Range6 range;
    /**
     * After clear, an empty list is the shared array from Entry6.emptyArray, so no allocation
     * happens per message.
     */
    public Entry6[] entries;
    public boolean enabled;

    public Response() {
        clear();
    }

    public Response clear() {
        code = 0;
        name = "";
        url = "";
        path = "";
        token = "";
        range = null;
        entries = Entry6.emptyArray();
        enabled = false;
        cachedSize = -1;
        return this;
    }

    public Response readFields(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        while (true) {
            final int tag = _input.readTag();
            switch (tag) {
                case 0: return this;
                case 8: code = _input.readUInt32(); break;
                case 18: name = _input.readString(); break;
                case 26: url = _input.readString(); break;
                case 34: path = _input.readString(); break;
                case 42: token = _input.readString(); break;
                // range is created only when absent, so a second field 6 merges into the first.
                case 50: if (range == null) range = new Range6(); _input.readMessage(range); break;
                case 58: {
                    // Appends a run of consecutive repeated entries to the existing array
                    final int repeatedLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(_input, 58);
                    final int existingCount = entries == null ? 0 : entries.length;
                    final Entry6[] items = new Entry6[existingCount + repeatedLength];
                    if (entries != null) System.arraycopy(entries, 0, items, 0, existingCount);
                    // The outer loop already consumed the first tag, so each item but the last
                    // reads its body and then the next tag 58; the last leaves the following tag
                    // for the outer loop. With 2 entries held and a run of 3, items has 5 slots:
                    // indices 2 and 3 are filled here and index 4 below.
                    for (int index = existingCount; index < items.length - 1; index++) { items[index] = new Entry6(); _input.readMessage(items[index]); _input.readTag(); }
                    items[items.length - 1] = new Entry6();
                    _input.readMessage(items[items.length - 1]);
                    entries = items;
                    break;
                }
                case 64: enabled = _input.readBool(); break;
                default: if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(_input, tag)) return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int $size = super.computeSerializedSize();
        if (!(code == 0)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt32Size(1, code);
        if (!(name.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
        if (!(url.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, url);
        if (!(path.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, path);
        if (!(token.equals(""))) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, token);
        if (range != null) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, range);
        // Each non-null entry adds its tag, a length varint and its own computed size; null slots
        // are skipped here and in writeTo alike.
        if (entries != null && entries.length > 0) for (int index = 0; index < entries.length; index++) { final Entry6 item = entries[index]; if (item != null) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, item); }
        // enabled counts only when true: one tag byte and one value byte.
        if (!(enabled == false)) $size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, enabled);
        return $size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano _input) throws java.io.IOException {
        return readFields(_input);
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano _output) throws java.io.IOException {
        if (!(code == 0)) _output.writeUInt32(1, code);
        if (!(name.equals(""))) _output.writeString(2, name);
        if (!(url.equals(""))) _output.writeString(3, url);
        if (!(path.equals(""))) _output.writeString(4, path);
        if (!(token.equals(""))) _output.writeString(5, token);
        if (range != null) _output.writeMessage(6, range);
        // Same null skip and order as computeSerializedSize, keeping the counted and written bytes
        // equal.
        if (entries != null && entries.length > 0) for (int index = 0; index < entries.length; index++) { final Entry6 item = entries[index]; if (item != null) _output.writeMessage(7, item); }
        if (!(enabled == false)) _output.writeBool(8, enabled);
        super.writeTo(_output);
    }

}
