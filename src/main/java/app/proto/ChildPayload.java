/*
 * Holds an unsigned code and a name as a protobuf nano message, using field 1 (varint) and field 2
 * (string). writeTo and computeSerializedSize apply the same presence tests, so the size the
 * library caches matches the bytes written, and mergeFrom reads the same fields back by tag.
 */
package app.proto;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public final class ChildPayload extends MessageNano
{
	/** code */
	public int code;
	/** name */
	public String name;

	public ChildPayload()
	{
		this.clear();
	}

	public ChildPayload clear()
	{
		this.code = 0;
		this.name = "";
		this.cachedSize = -1;
		return this;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Unlike name, code is written even when zero, so a default message still encodes to two
		// bytes: tag 8, then value 0.
		output.writeUInt32(1, this.code);
		if (!this.name.equals(""))
		{
			output.writeString(2, this.name);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		size += CodedOutputByteBufferNano.computeUInt32Size(1, this.code);
		if (!this.name.equals(""))
		{
			size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
		}
		return size;
	}

	@Override
	public ChildPayload mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
			case 0:
				return this; // 解析完成
			// Tag 8 is field 1 with wire type 0 (1 << 3 | 0), and tag 18 is field 2 with wire type
			// 2.
			case 8:
				this.code = input.readUInt32();
				break;
			case 18:
				this.name = input.readString();
				break;
			default:
				if (!WireFormatNano.parseUnknownField(input, tag))
				{
					return this; // end group tag
				}
				break;
			}
		}
	}

}
