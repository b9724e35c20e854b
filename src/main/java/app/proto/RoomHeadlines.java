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
	public long sendUid;
	public String sendNick;
	public String sendAvatar;
	public long recvUid;
	public String recvNick;
	public long propsId;
	public String propsName;
	public String propsIcon;
	public long propsCount;
	public long propsCombo;
	public long combo;
	public long countdown;
	public long expireTime;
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
		sendUid = 0L;
		sendNick = "";
		sendAvatar = "";
		recvUid = 0L;
		recvNick = "";
		propsId = 0L;
		propsName = "";
		propsIcon = "";
		propsCount = 0L;
		propsCombo = 0L;
		combo = 0L;
		countdown = 0L;
		expireTime = 0L;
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
					sendUid = input.readInt64();
					continue;
				case 18:
					sendNick = input.readString();
					continue;
				case 26:
					sendAvatar = input.readString();
					continue;
				case 32:
					recvUid = input.readInt64();
					continue;
				case 42:
					recvNick = input.readString();
					continue;
				case 48:
					propsId = input.readInt64();
					continue;
				case 58:
					propsName = input.readString();
					continue;
				case 66:
					propsIcon = input.readString();
					continue;
				case 72:
					propsCount = input.readInt64();
					continue;
				case 80:
					propsCombo = input.readInt64();
					continue;
				case 88:
					combo = input.readInt64();
					continue;
				case 96:
					countdown = input.readInt64();
					continue;
				case 104:
					expireTime = input.readInt64();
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
		// The local size is the running total; field 4 is recvUid.
		// below.
		int size = super.computeSerializedSize();
		if (sendUid != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, sendUid);
		}
		if (!sendNick.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, sendNick);
		}
		if (!sendAvatar.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, sendAvatar);
		}
		if (recvUid != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, recvUid);
		}
		if (!recvNick.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, recvNick);
		}
		if (propsId != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, propsId);
		}
		if (!propsName.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, propsName);
		}
		if (!propsIcon.equals("")) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, propsIcon);
		}
		if (propsCount != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(9, propsCount);
		}
		if (propsCombo != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(10, propsCombo);
		}
		if (combo != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(11, combo);
		}
		if (countdown != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(12, countdown);
		}
		if (expireTime != 0L) {
			size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(13, expireTime);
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
		if (sendUid != 0L) {
			output.writeInt64(1, sendUid);
		}
		if (!sendNick.equals("")) {
			output.writeString(2, sendNick);
		}
		if (!sendAvatar.equals("")) {
			output.writeString(3, sendAvatar);
		}
		if (recvUid != 0L) {
			output.writeInt64(4, recvUid);
		}
		if (!recvNick.equals("")) {
			output.writeString(5, recvNick);
		}
		if (propsId != 0L) {
			output.writeInt64(6, propsId);
		}
		if (!propsName.equals("")) {
			output.writeString(7, propsName);
		}
		if (!propsIcon.equals("")) {
			output.writeString(8, propsIcon);
		}
		if (propsCount != 0L) {
			output.writeInt64(9, propsCount);
		}
		if (propsCombo != 0L) {
			output.writeInt64(10, propsCombo);
		}
		if (combo != 0L) {
			output.writeInt64(11, combo);
		}
		if (countdown != 0L) {
			output.writeInt64(12, countdown);
		}
		if (expireTime != 0L) {
			output.writeInt64(13, expireTime);
		}
		if (!comment.equals("")) {
			output.writeString(14, comment);
		}
		super.writeTo(output);
	}
}
