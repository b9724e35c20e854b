/*
 * Wraps two optional nested messages, account as field 1 and options as field 2, each written as a
 * length-delimited entry only when it is not null. readFields parses into the nested instances
 * already present and creates one only when it is missing, so parsing onto a populated Dispatch
 * merges into its current children instead of replacing them. Size and write paths share the same
 * null checks, keeping the computed size equal to the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Dispatch extends MessageNano {
    public Payload account;
    public Options options;

    public Dispatch() {
        reset();
    }

    public Dispatch reset() {
        account = null;
        options = null;
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (account != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, account);
        }
        if (options != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, options);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (account != null) {
            output.writeMessage(1, account);
        }
        if (options != null) {
            output.writeMessage(2, options);
        }
        super.writeTo(output);
    }

    public Dispatch readFields(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                // Created on the first field-1 entry; any later field-1 entry in the same input is
                // merged into this same object.
                if (account == null) {
                    account = new Payload();
                }
                input.readMessage(account);
            } else if (tag == 18) {
                if (options == null) {
                    options = new Options();
                }
                input.readMessage(options);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFields(input);
    }
}
