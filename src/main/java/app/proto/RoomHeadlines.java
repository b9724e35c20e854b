/*
 * Holds fourteen scalar values, int64 numbers and strings, as a protobuf nano message: mergeFields
 * reads them from a coded input and writeTo writes them back. computeSerializedSize and writeTo
 * apply the same non-default test to each field in the same field-number order, so the size the
 * base class caches matches the bytes written. A value equal to 0 or the empty string never goes
 * on the wire. A field missing from the input keeps the value it already had, so parsing into a
 * used instance merges rather than replaces.
 */
package app.proto;

public final class RoomHeadlines extends com.google.protobuf.nano.MessageNano {
	public long createdAt;
	public String name;
	public String title;
	public long size;
	public String path;
	public long offset;
	public String owner;
	public String group;
	public long ttl;
	public long flags;
	public long seq;
	public long mode;
	public long limit;
	public String comment;

	public RoomHeadlines() {
		reset();
	}

	/**
	 * Puts every field back to its wire default and sets cachedSize to -1 so the next size query
	 * recomputes. The constructor relies on this to make the strings non-null, which the equals
	 * checks in writeTo and computeSerializedSize need.
	 */
	public RoomHeadlines reset() {
		createdAt = 0L;
		name = "";
		title = "";
		size = 0L;
		path = "";
		offset = 0L;
		owner = "";
		group = "";
		ttl = 0L;
		flags = 0L;
		seq = 0L;
		mode = 0L;
		limit = 0L;
		comment = "";
		cachedSize = -1;
		return this;
	}

	public RoomHeadlines mergeFields(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		while (true) {
			// Each tag is the field number shifted left by three plus the wire type. So 8 is field
			// 1 as a varint, 18 is field 2 length-delimited, and 114 is (14 << 3) | 2 for comment.
			// A tag of 0 means the input is used up.
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return this;
				case 8:
					// If the same tag appears twice, the later value overwrites the earlier one,
					// so the last occurrence in the input wins.
					createdAt = input.readInt64();
					continue;
				case 18:
					name = input.readString();
					continue;
				case 26:
					title = input.readString();
					continue;
				case 32:
					size = input.readInt64();
					continue;
				case 42:
					path = input.readString();
					continue;
				case 48:
					offset = input.readInt64();
					continue;
				case 58:
					owner = input.readString();
					continue;
				case 66:
					group = input.readString();
					continue;
				case 72:
					ttl = input.readInt64();
					continue;
				case 80:
					flags = input.readInt64();
					continue;
				case 88:
					seq = input.readInt64();
					continue;
				case 96:
					mode = input.readInt64();
					continue;
				case 104:
					limit = input.readInt64();
					continue;
				case 114:
					comment = input.readString();
					continue;
				default:
					// Unknown tags are skipped and their data dropped; parseUnknownField returns
					// false only on an end-group tag, which ends this message.
					if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					continue;
			}
		}
	}

	@Override
	protected int computeSerializedSize() {
		// This local size shadows the size field, which is why field 4 is read through this.size
		// below.
		int size = super.computeSerializedSize();
		if (createdAt != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
		}
		if (!name.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, name);
		}
		if (!title.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, title);
		}
		if (this.size != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.size);
		}
		if (!path.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, path);
		}
		if (offset != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, offset);
		}
		if (!owner.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, owner);
		}
		if (!group.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, group);
		}
		if (ttl != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(9, ttl);
		}
		if (flags != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(10, flags);
		}
		if (seq != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, seq);
		}
		if (mode != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(12, mode);
		}
		if (limit != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(13, limit);
		}
		if (!comment.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, comment);
		}
		return size;
	}

	@Override
	public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
		return mergeFields(input);
	}

	@Override
	public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
		if (createdAt != 0L) {
			output.writeInt64(1, createdAt);
		}
		if (!name.equals("")) {
			output.writeString(2, name);
		}
		if (!title.equals("")) {
			output.writeString(3, title);
		}
		if (size != 0L) {
			output.writeInt64(4, size);
		}
		if (!path.equals("")) {
			output.writeString(5, path);
		}
		if (offset != 0L) {
			output.writeInt64(6, offset);
		}
		if (!owner.equals("")) {
			output.writeString(7, owner);
		}
		if (!group.equals("")) {
			output.writeString(8, group);
		}
		if (ttl != 0L) {
			output.writeInt64(9, ttl);
		}
		if (flags != 0L) {
			output.writeInt64(10, flags);
		}
		if (seq != 0L) {
			output.writeInt64(11, seq);
		}
		if (mode != 0L) {
			output.writeInt64(12, mode);
		}
		if (limit != 0L) {
			output.writeInt64(13, limit);
		}
		if (!comment.equals("")) {
			output.writeString(14, comment);
		}
		super.writeTo(output);
	}
}
