/*
 * Serializes values into a little-endian byte layout and reads them back from one shared buffer
 * whose position is both the write end and the read cursor. Each push first calls room to grow the
 * buffer, then writes, and marshallBytes copies everything from the buffer's start up to that
 * position. Subclasses swap in a buffer with marshall(ByteBuffer) or unmarshall(ByteBuffer), then
 * push or pop their own fields. Collections and maps are written as a count, then each element
 * chosen by its runtime class, and are read back by the class the caller names.
 */
package com.im.protobase;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The IM wire layout: little-endian numbers, strings and byte arrays behind a 16-bit length (or a
 * 32-bit one for the *32 forms), collections and maps behind a 32-bit count. Pushes append to the
 * buffer, growing it as needed; pops read from the current position, so a reader must pop in the
 * order the writer pushed.
 */
public class Marshallable {

    /** The length prefix put before a string or byte array inside a map. */
    public enum ELenType {
        /**
         * Only E_INT picks the 32-bit prefix; E_NONE and E_SHORT both write and read the 16-bit
         * one.
         */
        E_NONE, E_SHORT, E_INT
    }

    /**
     * Replaced, not copied, by room, marshall(ByteBuffer) and unmarshall, so any code keeping an
     * old reference stops seeing later writes.
     */
    protected ByteBuffer mBuffer;

    public Marshallable() {
        // Starts with 256 bytes; room doubles the buffer when a push would not fit.
        mBuffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The bytes pushed so far. */
    public byte[] marshall() {
        return marshallBytes();
    }

    /** The same bytes; subclasses that override marshall() call this one to end theirs. */
    public byte[] marshall2() {
        return marshallBytes();
    }

    private byte[] marshallBytes() {
        byte[] out = new byte[mBuffer.position()];
        // Copies from arrayOffset for position bytes, so the buffer must be backed by an array, as
        // allocate and wrap both give.
        System.arraycopy(mBuffer.array(), mBuffer.arrayOffset(), out, 0, out.length);
        return out;
    }

    /** Later pushes go into the given buffer; a subclass then pushes its fields. */
    public void marshall(ByteBuffer buffer) {
        mBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unmarshall(byte[] data) {
        unmarshall(ByteBuffer.wrap(data));
    }

    /** Later pops read from the given buffer at its position; a subclass then pops its fields. */
    public void unmarshall(ByteBuffer buffer) {
        mBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private void room(int bytes) {
        if (mBuffer.remaining() >= bytes) {
            return;
        }
        // The new size is the larger of double the capacity and exactly what is needed. For
        // example, with capacity 256, position 250 and an 8-byte push, remaining is 6, so the
        // buffer grows to 512 and the 250 written bytes are copied over.
        ByteBuffer bigger = ByteBuffer.allocate(Math.max(mBuffer.capacity() * 2, mBuffer.position() + bytes))
                .order(ByteOrder.LITTLE_ENDIAN);
        bigger.put(mBuffer.array(), mBuffer.arrayOffset(), mBuffer.position());
        mBuffer = bigger;
    }

    public void pushBool(boolean value) {
        pushByte(value ? (byte) 1 : (byte) 0);
    }

    public void pushByte(byte value) {
        room(1);
        mBuffer.put(value);
    }

    public void pushShort(short value) {
        room(2);
        mBuffer.putShort(value);
    }

    public void pushInt(int value) {
        room(4);
        mBuffer.putInt(value);
    }

    public void pushInt64(long value) {
        room(8);
        mBuffer.putLong(value);
    }

    public void pushDouble(double value) {
        room(8);
        mBuffer.putDouble(value);
    }

    public void pushBytes(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        // A null array is written as a zero length with no body.
        pushShort((short) bytes.length);
        room(bytes.length);
        mBuffer.put(bytes);
    }

    public void pushBytes32(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        pushInt(bytes.length);
        room(bytes.length);
        mBuffer.put(bytes);
    }

    public void pushString16(String value) {
        pushBytes(value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public void pushString32(String value) {
        pushString32(value, "utf-8");
    }

    public void pushString32(String value, String charset) {
        pushBytes32(value == null ? null : value.getBytes(charsetOf(charset)));
    }

    /** A nested value is written through its own marshall(ByteBuffer), then copied in. */
    public void pushMarshallable(Marshallable value) {
        // The nested value writes into its own 64-byte buffer, so this buffer's position is
        // untouched until the copy. No length goes before the copied bytes, so a reader must know
        // the nested layout. The value keeps the replaced buffer as its own afterwards.
        ByteBuffer own = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        value.marshall(own);
        byte[] bytes = value.marshallBytes();
        room(bytes.length);
        mBuffer.put(bytes);
    }

    public <T> void pushCollection(Collection<T> values, Class<T> type) {
        if (values == null) {
            // A null collection is written like an empty one, so it reads back as an empty
            // collection, not null.
            pushInt(0);
            return;
        }
        pushInt(values.size());
        for (T value : values) {
            pushElement(value, ELenType.E_SHORT);
        }
    }

    public <K, V> void pushMap(Map<K, V> values, Class<V> type) {
        if (values == null) {
            pushInt(0);
            return;
        }
        pushInt(values.size());
        // Entries go out in the map's iteration order, and each key is followed by its value.
        for (Map.Entry<K, V> entry : values.entrySet()) {
            pushElement(entry.getKey(), ELenType.E_SHORT);
            pushElement(entry.getValue(), ELenType.E_SHORT);
        }
    }

    /**
     * Strings and byte arrays inside collections and maps always get the 16-bit prefix here. A
     * null element matches no branch and throws IllegalArgumentException.
     */
    private void pushElement(Object value, ELenType len) {
        if (value instanceof Integer) pushInt((Integer) value);
        else if (value instanceof Short) pushShort((Short) value);
        else if (value instanceof Byte) pushByte((Byte) value);
        else if (value instanceof Long) pushInt64((Long) value);
        else if (value instanceof Boolean) pushBool((Boolean) value);
        else if (value instanceof Double) pushDouble((Double) value);
        else if (value instanceof Marshallable) pushMarshallable((Marshallable) value);
        else if (value instanceof byte[]) {
            if (len == ELenType.E_INT) pushBytes32((byte[]) value);
            else pushBytes((byte[]) value);
        } else if (value instanceof String) {
            if (len == ELenType.E_INT) pushString32((String) value);
            else pushString16((String) value);
        } else {
            throw new IllegalArgumentException("cannot marshall " + value);
        }
    }

    public boolean popBool() {
        // Only the byte 1 reads as true; any other byte reads as false.
        return mBuffer.get() == 1;
    }

    public byte popByte() {
        // Every pop throws BufferUnderflowException when fewer bytes remain than the value needs.
        return mBuffer.get();
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public double popDouble() {
        return mBuffer.getDouble();
    }

    /** The 16-bit length is unsigned, so strings up to 65535 bytes read back whole. */
    public byte[] popBytes() {
        byte[] out = new byte[mBuffer.getShort() & 0xFFFF];
        mBuffer.get(out);
        return out;
    }

    public byte[] popBytes32() {
        byte[] out = new byte[mBuffer.getInt()];
        mBuffer.get(out);
        return out;
    }

    public String popString16() {
        return popString16("utf-8");
    }

    public String popString16UTF8() {
        return popString16("utf-8");
    }

    public String popString16(String charset) {
        return new String(popBytes(), charsetOf(charset));
    }

    public String popString32(String charset) {
        return new String(popBytes32(), charsetOf(charset));
    }

    private static Charset charsetOf(String name) {
        // A null or empty name means UTF-8; Charset.forName throws for an unknown name.
        return name == null || name.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(name);
    }

    /** A nested value reads its fields from this buffer, from the current position. */
    public <T extends Marshallable> T popMarshallable(Class<T> type) {
        // The nested value reads straight from this buffer and advances its position, which is why
        // no length prefix is needed here.
        T value = newInstance(type);
        value.unmarshall(mBuffer);
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, C extends Collection<T>> C popCollection(Class<? extends Collection> kind, Class<T> type) {
        int count = popInt();
        // Any Set kind becomes a HashSet, and any LinkedList kind a LinkedList. Everything else
        // becomes an ArrayList, so asking for TreeSet gives a HashSet and asking for Vector gives
        // an ArrayList.
        Collection<T> out = Set.class.isAssignableFrom(kind) ? new HashSet<T>()
                : LinkedList.class.isAssignableFrom(kind) ? new LinkedList<T>() : new ArrayList<T>();
        for (int i = 0; i < count; i++) {
            // Elements are read with the 16-bit prefix and UTF-8, which matches what
            // pushCollection writes.
            out.add((T) popElement(type, ELenType.E_SHORT, "utf-8"));
        }
        return (C) out;
    }

    public <K, V> Map<K, V> popMap(Class<K> keyType, Class<V> valueType) {
        return popMap(keyType, ELenType.E_SHORT, "utf-8", valueType, ELenType.E_SHORT, "utf-8");
    }

    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> popMap(Class<K> keyType, ELenType keyLen, String keyCharset,
                                   Class<V> valueType, ELenType valueLen, String valueCharset) {
        int count = popInt();
        // A TreeMap needs comparable keys and returns them in key order, not wire order. If a key
        // repeats, the later value wins.
        Map<K, V> out = new TreeMap<K, V>();
        for (int i = 0; i < count; i++) {
            K key = (K) popElement(keyType, keyLen, keyCharset);
            out.put(key, (V) popElement(valueType, valueLen, valueCharset));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object popElement(Class<?> type, ELenType len, String charset) {
        if (type == Integer.class) return popInt();
        if (type == Short.class) return popShort();
        if (type == Byte.class) return popByte();
        if (type == Long.class) return popInt64();
        if (type == Boolean.class) return popBool();
        if (type == Double.class) return popDouble();
        // Any length type other than E_INT reads the 16-bit form.
        if (type == byte[].class) return len == ELenType.E_INT ? popBytes32() : popBytes();
        if (type == String.class) return len == ELenType.E_INT ? popString32(charset) : popString16(charset);
        // Checked last, so any subclass is built through its no-argument constructor and reads
        // itself from this buffer.
        if (Marshallable.class.isAssignableFrom(type)) return popMarshallable((Class<? extends Marshallable>) type);
        throw new IllegalArgumentException("cannot unmarshall " + type);
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            // Allows private no-argument constructors. A class without one fails here, and the
            // reflective error is wrapped in IllegalArgumentException.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + type, e);
        }
    }
}
