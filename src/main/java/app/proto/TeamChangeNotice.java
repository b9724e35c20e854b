/*
 * Carries one int32 team number on field 1. The constructor runs clear to reset it to 0, writeTo
 * and computeSerializedSize both omit it when 0, and parseFrom fills a fresh instance through
 * mergeFrom, so a team of 0 reads back the same as an absent one.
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
 * The team the user was moved to.
 */
public final class TeamChangeNotice extends MessageNano {
    public int team;

    public TeamChangeNotice() {
        clear();
    }

    public static TeamChangeNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new TeamChangeNotice(), data);
    }

    public TeamChangeNotice clear() {
        team = 0;
        // Resetting cachedSize to -1 forces the next size query to recompute, since team may have
        // changed.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (team != 0) {
            output.writeInt32(1, team);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (team != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, team);
        }
        return size;
    }

    @Override
    public TeamChangeNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0); a later occurrence overwrites an
                // earlier one.
                case 8:
                    team = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; a false result, as for an end-group tag, stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
