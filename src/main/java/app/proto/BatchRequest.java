/*
 * Holds three repeated lists of nested messages under fields 1, 2 and 3 and converts them to and
 * from the protobuf wire format. readFields grows each array as entries arrive, so entries for a
 * field, even in separate runs, are appended after those already held. computeSerializedSize and
 * writeTo walk the three arrays in the same order and skip the same null slots, which keeps the
 * computed size equal to the bytes written. mergeFrom only delegates to readFields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BatchRequest extends MessageNano
{
    /**
     * Each array starts as the element type's shared empty array from reset; slots may hold null,
     * which both size and write skip.
     */
    public PrimaryItem [] primary;
    public SecondaryItem [] secondary;
    public TertiaryItem [] tertiary;

    public BatchRequest()
    {
        reset();
    }

    public BatchRequest reset()
    {
        this.primary = PrimaryItem.emptyArray();
        this.secondary = SecondaryItem.emptyArray();
        this.tertiary = TertiaryItem.emptyArray();
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // fields change.
        this.cachedSize = -1;
        return this;
    }

    public BatchRequest readFields(CodedInputByteBufferNano input) throws IOException
    {
        while (true)
        {
            // Tag 0 means the input is exhausted; tags 10, 18 and 26 are fields 1, 2 and 3 with
            // the length-delimited wire type, since a tag is the field number shifted left three
            // bits plus the wire type.
            int tag = input.readTag();
            if (tag == 0)
            {
                return this;
            }
            else if (tag == 10)
            {
                // The count covers the entry whose tag was just read plus every immediately
                // following entry with the same tag, without consuming them. For example, 2 items
                // already held and a run of 3 entries give an array of 5: indices 2 and 3 are read
                // in the loop and index 4 after it.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int oldCount = primary == null ? 0 : primary.length;
                PrimaryItem [] values = new PrimaryItem[oldCount + count];
                if (oldCount != 0)
                {
                    System.arraycopy(primary, 0, values, 0, oldCount);
                }
                // Each pass reads one message and then consumes the next tag, known to be 10; the
                // last entry is read outside the loop so the tag after the run is left for the
                // outer readTag.
                for (int i = oldCount; i < values.length - 1; ++i)
                {
                    values[i] = new PrimaryItem();
                    input.readMessage(values[i]);
                    input.readTag();
                }
                values[values.length - 1] = new PrimaryItem();
                input.readMessage(values[values.length - 1]);
                primary = values;
            }
            else if (tag == 18)
            {
                // Same run handling as field 1, for tag 18 into secondary.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int oldCount = secondary == null ? 0 : secondary.length;
                SecondaryItem [] values = new SecondaryItem[oldCount + count];
                if (oldCount != 0)
                {
                    System.arraycopy(secondary, 0, values, 0, oldCount);
                }
                for (int i = oldCount; i < values.length - 1; ++i)
                {
                    values[i] = new SecondaryItem();
                    input.readMessage(values[i]);
                    input.readTag();
                }
                values[values.length - 1] = new SecondaryItem();
                input.readMessage(values[values.length - 1]);
                secondary = values;
            }
            else if (tag == 26)
            {
                // Same run handling, for tag 26 into tertiary.
                int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int oldCount = tertiary == null ? 0 : tertiary.length;
                TertiaryItem [] values = new TertiaryItem[oldCount + count];
                if (oldCount != 0)
                {
                    System.arraycopy(tertiary, 0, values, 0, oldCount);
                }
                for (int i = oldCount; i < values.length - 1; ++i)
                {
                    values[i] = new TertiaryItem();
                    input.readMessage(values[i]);
                    input.readTag();
                }
                values[values.length - 1] = new TertiaryItem();
                input.readMessage(values[values.length - 1]);
                tertiary = values;
            }
            else if (!WireFormatNano.parseUnknownField(input, tag))
            {
                // Unknown tags are skipped; the skip helper returns false on an end-group tag,
                // which ends this message.
                return this;
            }
        }
    }

    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        // Each non-null element adds its tag, length prefix and body as measured by
        // computeMessageSize.
        if (primary != null && primary.length > 0)
        {
            for (int i = 0; i < primary.length; ++i)
            {
                PrimaryItem element = primary[i];
                if (element != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (secondary != null && secondary.length > 0)
        {
            for (int i = 0; i < secondary.length; ++i)
            {
                SecondaryItem element = secondary[i];
                if (element != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (tertiary != null && tertiary.length > 0)
        {
            for (int i = 0; i < tertiary.length; ++i)
            {
                TertiaryItem element = tertiary[i];
                if (element != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
    {
        return readFields(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException
    {
        // Elements are written in array order, field 1 before 2 before 3, under the same null
        // checks as computeSerializedSize.
        if (primary != null && primary.length > 0)
        {
            for (int i = 0; i < primary.length; ++i)
            {
                PrimaryItem element = primary[i];
                if (element != null)
                {
                    output.writeMessage(1, element);
                }
            }
        }
        if (secondary != null && secondary.length > 0)
        {
            for (int i = 0; i < secondary.length; ++i)
            {
                SecondaryItem element = secondary[i];
                if (element != null)
                {
                    output.writeMessage(2, element);
                }
            }
        }
        if (tertiary != null && tertiary.length > 0)
        {
            for (int i = 0; i < tertiary.length; ++i)
            {
                TertiaryItem element = tertiary[i];
                if (element != null)
                {
                    output.writeMessage(3, element);
                }
            }
        }
        // Base class output is appended after all known fields.
        super.writeTo(output);
    }
}
