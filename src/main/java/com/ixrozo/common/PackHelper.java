/*
 * Serializes values into a little-endian byte buffer in the layout UnPackHelper reads back.
 * Fixed-width primitives are written as they are. Byte arrays, strings, arrays, collections and
 * maps start with a 4-byte int length or count, and Packable values start with a 4-byte flag (0
 * for null, 1 followed by their marshal output). Each fixed-width write first calls expand so
 * there is room at the current position. The buffer is a static field, so every PackHelper
 * instance shares it, and constructing a new one rewinds it over what an earlier instance wrote.
 */
package com.ixrozo.common;

import com.yy.androidlib.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Map;

public class PackHelper
{

    /**
     * Clearing the shared buffer sets position to 0 and limit to capacity, so writing starts over;
     * any capacity gained by earlier growth is kept.
     */
    public PackHelper()
    {
        ((Buffer) buffer).clear();
    }

    public void push(char value)
    {
        expand(2);

        buffer.putChar(value);
    }

    public void push(int value)
    {
        expand(4);

        buffer.putInt(value);
    }

    /**
     * Written as one byte; UnPackHelper.popBool treats only 1 as true.
     */
    public void push(boolean value)
    {
        expand(1);

        if (value)
            buffer.put((byte) 1);
        else
            buffer.put((byte) 0);
    }

    public void push(long value)
    {
        expand(8);

        buffer.putLong(value);
    }

    public void push(short value)
    {
        expand(2);

        buffer.putShort(value);
    }

    public void push(float value)
    {
        expand(4);

        buffer.putFloat(value);
    }

    public void push(double value)
    {
        expand(8);

        buffer.putDouble(value);
    }

    /**
     * A null string and an empty string both become a 4-byte zero length, and popString returns ""
     * for either.
     */
    public void push(String value)
    {
        byte[] bytes;

        bytes = getUtf8ByteArray(value);

        push(bytes);
    }

    /**
     * Returns null for a null input, or after logging if the encoding lookup fails; push(byte[])
     * then writes a zero length.
     */
    private byte[] getUtf8ByteArray(String value)
    {
        byte[] bytes = null;

        if (value != null)
        {

            try
            {
                bytes = value.getBytes("UTF-8");

            }
            catch (UnsupportedEncodingException e)
            {

                Logger.error(this, "get utf8 string failed",e);
            }
        }

        return bytes;
    }

    /**
     * Writes a 4-byte length and then the raw bytes, so a 2-byte array takes 6 bytes. The length
     * goes through push(int), which does its own room check, before expand reserves space for the
     * payload.
     */
    public void push(byte[] bytes)
    {

        if (bytes != null)
        {
            push(bytes.length);

            expand(bytes.length);

            buffer.put(bytes);

        }
        else
        {
            push(0);
        }

    }

    /**
     * The leading int is the flag UnPackHelper compares with NOT_NULL_FLAG, and marshal writes
     * through this same helper right after it; the boolean marshal returns is not checked.
     */
    public void push(Packable value)
    {
        if (value == null)
            push(0);
        else
        {
            push(1);
            value.marshal(this);
        }
    }

    public void push(int[] array)
    {
        if (array != null)
        {
            push(array.length);
            for (int value : array)
            {
                push(value);
            }
        }
        else
        {
            push(0);
        }
    }

    public void push(Object[] array)
    {
        if (array != null)
        {
            push(array.length);
            for (Object value : array)
            {
                pushObject(value);
            }
        }
        else
        {
            push(0);
        }
    }

    // a null value is written as 0
    @SuppressWarnings("unchecked")
    private void pushObject(Object value)
    {
        // Branches are tried in the order shown; a value of any other type, such as Boolean or
        // Double, matches none and adds no bytes.
        if (value != null)
        {
            if (value instanceof Integer)
            {
                int data = (Integer)value;
                push(data);
            }
            else if(value instanceof Long)
            {
                long data = (Long)value;
                push(data);
            }
            else if(value instanceof Short)
            {
                short data = (Short)value;
                push(data);
            }
            else if(value instanceof String)
            {
                push((String)value);
            }
            else if(value instanceof Packable)
            {
                push((Packable)value);
            }
            else if (value instanceof int[])
            {
                push((int[]) value);
            }
            else if (value instanceof Object[])
            {
                push((Object[])value);
            }
            else if(value instanceof Collection<?>)
            {
                // Nested collections, maps and arrays recurse through the typed overloads, and
                // each writes its own count prefix.
                push((Collection<Object>) value);
            }
            else if(value instanceof Map<?,?>)
            {
                push((Map<Object, Object>) value);
            }
        }
        else
        {
            push(0);
        }
    }

    // does not support the null value in the collection
    public <T> void push(Collection<T> value)
    {
        if (value != null)
        {
            push(value.size());
            for(Object obj : value)
            {
                pushObject(obj);
            }
        }
        else
        {
            push(0);
        }
    }

    // does not support the null value for key and value in the map
    public <K, T> void push(Map<K, T> value)
    {
        if (value != null)
        {
            push(value.size());
            for (Map.Entry<K, T> entry : value.entrySet())
            {
                pushObject(entry.getKey());
                pushObject(entry.getValue());
            }

        }
        else
        {
            push(0);
        }
    }

    /**
     * When capacity is short, a larger buffer from getNewSize is allocated and the whole old
     * backing array is copied (clear sets position 0 and limit to capacity so put copies
     * everything). Position, limit and byte order are then restored, since a freshly allocated
     * ByteBuffer is big-endian.
     */
    private void expand(int minIncreaseSize)
    {
        int bufferSize = buffer.capacity() - buffer.position();

        if (bufferSize < minIncreaseSize)
        {

            int newPos = buffer.position();
            int newLimit = buffer.limit();
            ByteOrder order = buffer.order();

            ByteBuffer oldBuffer = buffer;

            int newSize = getNewSize(minIncreaseSize);
            ByteBuffer newBuffer = ByteBuffer.allocate(newSize);
            ((Buffer) oldBuffer).clear();
            newBuffer.put(oldBuffer);

            buffer = newBuffer;

            ((Buffer) buffer).limit(newLimit);
            ((Buffer) buffer).position(newPos);
            buffer.order(order);
        }

        // The restored limit can still be the old capacity, below position + minIncreaseSize, so
        // it is raised just enough for this write to avoid BufferOverflowException.
        bufferSize = buffer.limit() - buffer.position();

        if (bufferSize < minIncreaseSize)
        {
            ((Buffer) buffer).limit(buffer.position() + minIncreaseSize);
        }
    }

    /**
     * Only the low 8 bits are written, so 300 goes out as 44; popUint8 reads it back in 0..255.
     */
    public void pushUint8(short value)
    {
        short data;

        data = value;

        expand(1);
        buffer.put((byte) data);
    }

    /**
     * The cast keeps the low 16 bits: 65535 is written as the short -1, and popUint16 masks it
     * back to 65535.
     */
    public void pushUint16(int value)
    {
        push((short) value);
    }

    /**
     * Keeps the low 32 bits: 4294967295L is written as the int -1.
     */
    public void pushUint32(long value)
    {
        push((int) value);
    }

    public void pushUint8Collection(Collection<Short> value)
    {
        if (value != null)
        {
            push(value.size());
            for(Short obj : value)
            {
                pushUint8(obj);
            }
        }
        else
        {
            push(0);
        }
    }

    public void pushUint16Collection(Collection<Integer> value)
    {
        if (value != null)
        {
            push(value.size());
            for(Integer obj : value)
            {
                pushUint16(obj);
            }
        }
        else
        {
            push(0);
        }
    }

    public void pushUint32Collection(Collection<Long> value)
    {
        if (value != null)
        {
            push(value.size());
            for(Long obj : value)
            {
                pushUint32(obj);
            }
        }
        else
        {
            push(0);
        }
    }

    public <T> void pushUint8KeyMap(Map<Short, T> value)
    {
        if (value != null)
        {
            push(value.size());
            for (Map.Entry<Short, T> entry : value.entrySet())
            {
                pushUint8(entry.getKey());
                pushObject(entry.getValue());
            }

        }
        else
        {
            push(0);
        }
    }

    public <T> void pushUint16KeyMap(Map<Integer, T> value)
    {
        if (value != null)
        {
            push(value.size());
            for (Map.Entry<Integer, T> entry : value.entrySet())
            {
                // Boxing shortValue() sends the key through pushObject's Short branch, so it takes
                // 2 bytes exactly as pushUint16 would; the uint32 map below writes 4-byte keys
                // through the Integer branch the same way.
                pushObject(entry.getKey().shortValue());
                pushObject(entry.getValue());
            }

        }
        else
        {
            push(0);
        }
    }

    public <T> void pushUint32KeyMap(Map<Long, T> value)
    {
        if (value != null)
        {
            push(value.size());
            for (Map.Entry<Long, T> entry : value.entrySet())
            {
                pushObject(entry.getKey().intValue());
                pushObject(entry.getValue());
            }

        }
        else
        {
            push(0);
        }
    }

    /**
     * Returns the whole backing array, whose length is the current capacity rather than the number
     * of bytes pushed, so it can end in zeros or in bytes from an earlier, longer use of the
     * shared buffer.
     */
    public byte[] array()
    {
        return buffer.array();
    }

    /**
     * Grows by whole 1024-byte blocks, at least one more than the request: with capacity 1024, a
     * 10-byte request gives 1024 + 1024 = 2048, and a 2000-byte request gives 2 × 1024 + 1024 =
     * 3072.
     */
    private int getNewSize(int increaseSize)
    {
        return (INCREASE_SIZE * (1 + (increaseSize / INCREASE_SIZE)))
                + buffer.capacity();
    }

    private static final int INCREASE_SIZE = 1024;
    /**
     * Static, so pushing through any instance moves the same position and grows the same array.
     */
    private static ByteBuffer buffer = ByteBuffer.allocate(INCREASE_SIZE);
    static
    {
        // Little-endian, matching the order UnPackHelper sets on the buffer it reads.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

}
