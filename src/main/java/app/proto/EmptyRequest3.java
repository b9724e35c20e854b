/*
 * A message with no fields of its own: parsing skips every tag until the input ends, and nothing
 * is written beyond what the base class writes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EmptyRequest3 extends MessageNano {

	public EmptyRequest3() {
		clear();
	}

	public EmptyRequest3 clear() {
		this.cachedSize = -1;
		return this;
	}

	public EmptyRequest3 mergeFields(CodedInputByteBufferNano input) throws IOException {
		int tag;
		do {
			tag = input.readTag();
			switch (tag) {
			case 0: {
				return this;
			}
			default: {
				if (WireFormatNano.parseUnknownField(input, tag)) {
					// Continue jumps to the loop test, which holds because a zero tag has already
					// returned above.
					continue;
				}
				return this;
			}
			}
		} while (tag != 0);
		return this;
	}

	@Override
	public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
		return this.mergeFields(input);
	}
}
