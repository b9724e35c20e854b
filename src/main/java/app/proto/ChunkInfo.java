/*
 * Holds one protobuf message made of a nested Interval2 and four numeric fields. mergeFields reads
 * it, and writeTo writes it in field-number order 1 to 5. A field left at its cleared value, null
 * or zero, is skipped by both computeSerializedSize and writeTo. The two methods must stay in
 * step, or the size the library caches will not match the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ChunkInfo extends MessageNano {

	public Interval2 interval;
	public int offset;
	public int limit;
	public int flags;
	public long total;

	/**
	 * Starts from the cleared state so every field holds its default before any merge.
	 */
	public ChunkInfo() {
		clear();
	}

	public ChunkInfo clear() {
		this.interval = null;
		this.offset = 0;
		this.limit = 0;
		this.flags = 0;
		this.total = 0L;
		// Minus one marks the cached serialized size as not yet computed.
		this.cachedSize = -1;
		return this;
	}

	public ChunkInfo mergeFields(CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// Each tag packs field number and wire type as number*8+type. Here 10 is field 1
			// length-delimited, and 16, 24, 32 and 40 are fields 2 to 5 as varints.
			switch (tag) {
			case 0:
				return this;
			case 10: {
				// An interval already present is merged into rather than replaced, so repeated
				// occurrences of field 1 combine into one object.
				if (this.interval == null) {
					this.interval = new Interval2();
				}
				input.readMessage(this.interval);
				break;
			}
			case 16: {
				this.offset = input.readUInt32();
				break;
			}
			case 24: {
				this.limit = input.readUInt32();
				break;
			}
			case 32: {
				this.flags = input.readUInt32();
				break;
			}
			case 40: {
				this.total = input.readInt64();
				break;
			}
			default: {
				// Unknown fields are skipped. A false result, as for an end-group tag, ends
				// parsing of this message.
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
		if (this.interval != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(1, this.interval);
		}
		if (this.offset != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(2, this.offset);
		}
		if (this.limit != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(3, this.limit);
		}
		if (this.flags != 0) {
			size += CodedOutputByteBufferNano.computeUInt32Size(4, this.flags);
		}
		if (this.total != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(5, this.total);
		}
		return size;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (this.interval != null) {
			output.writeMessage(1, this.interval);
		}
		if (this.offset != 0) {
			output.writeUInt32(2, this.offset);
		}
		if (this.limit != 0) {
			output.writeUInt32(3, this.limit);
		}
		if (this.flags != 0) {
			output.writeUInt32(4, this.flags);
		}
		if (this.total != 0L) {
			output.writeInt64(5, this.total);
		}
		super.writeTo(output);
	}
}
