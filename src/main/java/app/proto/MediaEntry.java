/*
 * Represents one record with a nested Payload5 and five scalar or string fields numbered 1 to 6.
 * Parsing overwrites each scalar present in the input and merges into an existing metadata object;
 * absent fields keep their previous values. Serialization skips zero numbers, an empty label and a
 * null metadata. computeSerializedSize applies the same tests, so the cached size matches the
 * bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class MediaEntry extends MessageNano {

	public Payload5 metadata;
	public int kind;
	public long size;
	public int revision;
	public String label;
	public int priority;

	public MediaEntry() {
		clear();
	}

	public MediaEntry clear() {
		this.metadata = null;
		this.kind = 0;
		this.size = 0L;
		this.revision = 0;
		// Label starts as the empty string, not null, which the equals checks during sizing and
		// writing rely on.
		this.label = "";
		this.priority = 0;
		this.cachedSize = -1;
		return this;
	}

	public MediaEntry mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// Here 42 is field 5 as length-delimited text and 48 is field 6 as a varint. The rest
			// follow number*8+type with type 0 or 2.
			switch (tag) {
			case 0:
				return this;
			case 10: {
				if (this.metadata == null) {
					this.metadata = new Payload5();
				}
				input.readMessage(this.metadata);
				break;
			}
			case 16: {
				// Unsigned 32-bit values land in a signed int, so values above 2147483647 read
				// back negative.
				this.kind = input.readUInt32();
				break;
			}
			case 24: {
				this.size = input.readInt64();
				break;
			}
			case 32: {
				this.revision = input.readUInt32();
				break;
			}
			case 42: {
				this.label = input.readString();
				break;
			}
			case 48: {
				this.priority = input.readUInt32();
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
		if (this.metadata != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
		}
		if (this.kind != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.kind);
		}
		if (this.size != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(3, this.size);
		}
		if (this.revision != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(4, this.revision);
		}
		// An empty label is treated as absent and costs no bytes, so after a round trip a label
		// set to "" cannot be told from an unset one.
		if (!this.label.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
		}
		if (this.priority != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(6, this.priority);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.metadata != null) {
			output.writeMessage(1, this.metadata);
		}
		if (this.kind != 0) {
			output.writeUInt32(2, this.kind);
		}
		if (this.size != 0L) {
			output.writeInt64(3, this.size);
		}
		if (this.revision != 0) {
			output.writeUInt32(4, this.revision);
		}
		if (!this.label.equals("")) {
			output.writeString(5, this.label);
		}
		if (this.priority != 0) {
			output.writeUInt32(6, this.priority);
		}
		super.writeTo(output);
	}
}
