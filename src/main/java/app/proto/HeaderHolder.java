/*
 * Wraps a single optional IndexMessage2 as field 1. Parsing merges any number of field-1
 * occurrences into one header object. Serialization emits the header only when it is non-null, so
 * an empty holder encodes to no bytes of its own.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class HeaderHolder extends MessageNano {

	public IndexMessage2 header;

	public HeaderHolder() {
		clear();
	}

	public HeaderHolder clear() {
		this.header = null;
		this.cachedSize = -1;
		return this;
	}

	public HeaderHolder mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 10: {
				// Tag 10 is field 1 with the length-delimited wire type. A header created here, or
				// kept from an earlier read, absorbs the new bytes.
				if (this.header == null) {
					this.header = new IndexMessage2();
				}
				input.readMessage(this.header);
				break;
			}
			default: {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (this.header != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.header != null) {
			output.writeMessage(1, this.header);
		}
		super.writeTo(output);
	}
}
