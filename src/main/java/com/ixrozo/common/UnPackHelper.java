/*
 * Decodes PackHelper's little-endian layout by reading in sequence from a ByteBuffer the caller
 * supplies, so pops must match the pushes in order and type. Collections and maps start with a
 * 4-byte count, strings and byte arrays with a 4-byte length, and objects of classes other than
 * Integer, String, Long and Short with a 4-byte presence flag. Each pop advances the buffer's
 * position, and reading past its limit throws BufferUnderflowException. The unsigned readers widen
 * the stored bits into the next larger Java type.
 */
package com.ixrozo.common;

import android.util.Log;

import com.yy.androidlib.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnPackHelper {
    /**
     * Reading starts at the buffer's current position; ByteBuffer.order changes the caller's own
     * buffer to little-endian.
     */
    public UnPackHelper(ByteBuffer bytebuffer) {
        buffer = bytebuffer;
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Only a byte equal to 1 yields true; 0 and every other value yield false.
     */
    public boolean popBool() {
        byte byteData = buffer.get();
        return (int) byteData == 1;
    }

    public byte popByte() {
        return buffer.get();
    }

    public char popChar() {
        return buffer.getChar();
    }

    public double popDouble() {
        return buffer.getDouble();
    }

    public float popFloat() {
        return buffer.getFloat();
    }

    public int popInt() {
        return buffer.getInt();
    }

    public long popLong() {
        return buffer.getLong();
    }

    public short popShort() {
        return buffer.getShort();
    }

    /**
     * The parameter is the charset name passed to new String. A zero or negative length gives "",
     * not null, and so does an unknown charset, after logging.
     */
    public String popString(String urlencode) {
        byte bytes[] = popByteArray();
        String val = "";
        if (bytes != null) {
            try {
                val = new String(bytes, urlencode);
            } catch (UnsupportedEncodingException e) {

                Logger.error(this, "popString failed",e);
            }
        }
        return val;
    }

    public String popString() {
        return popString("UTF-8");   // assume it's utf8
    }

    /**
     * A length of zero or less returns null and consumes only the 4 length bytes. A positive
     * length larger than what remains throws before the array is allocated, so a corrupt length
     * cannot cause a huge allocation.
     */
    public byte[] popByteArray() {
        int length = popInt();
        byte[] bytes = null;

        if (length > 0) {
            if (length > buffer.remaining()) {
                throw new BufferUnderflowException();
            }
            bytes = new byte[length];
            buffer.get(bytes);
        }

        return bytes;
    }

    public <T> T[] popArray(Class<T> c) {
        int count = popInt();
        // Every element takes at least 2 bytes, so this only rejects counts that cannot fit. A
        // negative count passes here and fails in Array.newInstance with
        // NegativeArraySizeException.
        if (count > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(c, count);

        for (int i = 0; i < count; i++) {
            result[i] = popObject(c);
        }

        return result;
    }

    /**
     * Unlike popArray, the count is not checked against the remaining bytes: a negative count
     * yields an empty list, and an oversized one reads until BufferUnderflowException.
     */
    public <T> List<T> popList(Class<T> c) {
        int count = popInt();
        List<T> result = new ArrayList<T>();

        for (int i = 0; i < count; i++) {
            result.add(popObject(c));
        }

        return result;
    }

    /**
     * Duplicates collapse, so the set can be smaller than the count, though every counted element
     * is still consumed.
     */
    public <T> Set<T> popSet(Class<T> c) {
        int count = popInt();
        Set<T> result = new HashSet<T>();

        for (int i = 0; i < count; i++) {
            result.add(popObject(c));
        }

        return result;
    }

    /**
     * Java evaluates put's arguments left to right, so each key is read before its value, matching
     * the key-then-value order PackHelper writes; a repeated key keeps the later value.
     */
    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int count = popInt();
        Map<K, V> result = new HashMap<K, V>();
        for (int i = 0; i < count; i++) {
            result.put(popObject(keyClass), popObject(valueClass));
        }
        return result;
    }

    /**
     * Each key is followed by its own count-prefixed set.
     */
    public <K, V> Map<K, Set<V>> popSetMap(Class<K> keyClass, Class<V> valueClass) {
        int count = popInt();
        Map<K, Set<V>> result = new HashMap<K, Set<V>>();
        for (int i = 0; i < count; i++) {
            K key = popObject(keyClass);
            result.put(key, popSet(valueClass));
        }
        return result;
    }

    /**
     * The four boxed types are read directly with no flag. Any other class reads a 4-byte flag,
     * and only 1 creates an instance through its no-argument constructor; unmarshal then runs only
     * if the instance implements Packable. Instantiation failures print a stack trace and return
     * null after the flag has been consumed.
     */
    @SuppressWarnings("unchecked")
    private <T> T popObject(Class<T> c) {
        T obj = null;
        if (c == Integer.class) {
            obj = (T) (new Integer(popInt()));
        } else if (c == String.class) {
            obj = (T) popString();
        } else if (c == Long.class) {
            obj = (T) (new Long(popLong()));
        } else if (c == Short.class) {
            obj = (T) (new Short(popShort()));
        } else {
            try {
                int length = popInt();
                if (length == NOT_NULL_FLAG) {
                    obj = c.newInstance();
                    if (obj instanceof Packable) {
                        Packable p = ((Packable) obj);
                        p.unmarshal(this);
                    }
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * Returns null unless the flag equals NOT_NULL_FLAG. Any exception, including one thrown
     * inside unmarshal, is logged and turned into null, and the position stays wherever reading
     * stopped.
     */
    public <T extends Packable> T popPackable(Class<T> c) {
        int length = popInt();
        if (length == NOT_NULL_FLAG) {
            try {
                T obj = c.newInstance();
                Packable p = obj;
                p.unmarshal(this);
                return obj;
            } catch (Exception e) {
                Log.e("UnPackHelper", "pop packable failed: "
                        + c.getName(), e);
            }
        }

        return null;
    }

    /**
     * The uint list, set and map readers share the count-then-elements layout, with no count
     * check, and widen each element through popUint8, popUint16 or popUint32.
     */
    public List<Short> popUint8List() {
        int count = popInt();
        List<Short> result = new ArrayList<Short>();

        for (int i = 0; i < count; i++) {
            result.add(popUint8());
        }

        return result;
    }

    public List<Integer> popUint16List() {
        int count = popInt();
        List<Integer> result = new ArrayList<Integer>();

        for (int i = 0; i < count; i++) {
            result.add(popUint16());
        }

        return result;
    }

    public List<Long> popUint32List() {
        int count = popInt();
        List<Long> result = new ArrayList<Long>();

        for (int i = 0; i < count; i++) {
            result.add(popUint32());
        }

        return result;
    }

    public Set<Short> popUint8Set() {
        int count = popInt();
        Set<Short> result = new HashSet<Short>();

        for (int i = 0; i < count; i++) {
            result.add(popUint8());
        }

        return result;
    }

    public Set<Integer> popUint16Set() {
        int count = popInt();
        Set<Integer> result = new HashSet<Integer>();

        for (int i = 0; i < count; i++) {
            result.add(popUint16());
        }

        return result;
    }

    public Set<Long> popUint32Set() {
        int count = popInt();
        Set<Long> result = new HashSet<Long>();

        for (int i = 0; i < count; i++) {
            result.add(popUint32());
        }

        return result;
    }

    /**
     * Keys are fixed-width unsigned fields and values go through popObject, the layout
     * pushUint8KeyMap, pushUint16KeyMap and pushUint32KeyMap write.
     */
    public <T> Map<Short, T> popUint8KeyMap(Class<T> valueClass) {
        int count = popInt();
        Map<Short, T> result = new HashMap<Short, T>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popObject(valueClass));
        }
        return result;
    }

    public <T> Map<Integer, T> popUint16KeyMap(Class<T> valueClass) {
        int count = popInt();
        Map<Integer, T> result = new HashMap<Integer, T>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popObject(valueClass));
        }
        return result;
    }

    public <T> Map<Long, T> popUint32KeyMap(Class<T> valueClass) {
        int count = popInt();
        Map<Long, T> result = new HashMap<Long, T>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popObject(valueClass));
        }
        return result;
    }

    /**
     * Both sides are bare bytes, so a 5-entry map occupies 4 + 5 × 2 = 14 bytes.
     */
    public Map<Short, Short> popUint8KeyUint8Map() {
        int count = popInt();
        Map<Short, Short> result = new HashMap<Short, Short>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popUint8());
        }
        return result;
    }

    public Map<Short, Integer> popUint8KeyUint16Map() {
        int count = popInt();
        Map<Short, Integer> result = new HashMap<Short, Integer>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popUint16());
        }
        return result;
    }

    public Map<Short, Long> popUint8KeyUint32Map() {
        int count = popInt();
        Map<Short, Long> result = new HashMap<Short, Long>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popUint32());
        }
        return result;
    }

    public Map<Integer, Short> popUint16KeyUint8Map() {
        int count = popInt();
        Map<Integer, Short> result = new HashMap<Integer, Short>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popUint8());
        }
        return result;
    }

    public Map<Integer, Integer> popUint16KeyUint16Map() {
        int count = popInt();
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popUint16());
        }
        return result;
    }

    public Map<Integer, Long> popUint16KeyUint32Map() {
        int count = popInt();
        Map<Integer, Long> result = new HashMap<Integer, Long>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popUint32());
        }
        return result;
    }

    public Map<Long, Short> popUint32KeyUint8Map() {
        int count = popInt();
        Map<Long, Short> result = new HashMap<Long, Short>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popUint8());
        }
        return result;
    }

    public Map<Long, Integer> popUint32KeyUint16Map() {
        int count = popInt();
        Map<Long, Integer> result = new HashMap<Long, Integer>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popUint16());
        }
        return result;
    }

    public Map<Long, Long> popUint32KeyUint32Map() {
        int count = popInt();
        Map<Long, Long> result = new HashMap<Long, Long>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popUint32());
        }
        return result;
    }

    /**
     * Each key is followed by a nested count-prefixed list; 2 keys with 3 Integer values each read
     * 4 + 2 × (1 + 4 + 3 × 4) = 38 bytes.
     */
    public <T> Map<Short, List<T>> popUint8KeyListMap(Class<T> valueClass) {
        int count = popInt();
        Map<Short, List<T>> result = new HashMap<Short, List<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popList(valueClass));
        }
        return result;
    }

    public <T> Map<Integer, List<T>> popUint16KeyListMap(Class<T> valueClass) {
        int count = popInt();
        Map<Integer, List<T>> result = new HashMap<Integer, List<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popList(valueClass));
        }
        return result;
    }

    public <T> Map<Long, List<T>> popUint32KeyListMap(Class<T> valueClass) {
        int count = popInt();
        Map<Long, List<T>> result = new HashMap<Long, List<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popList(valueClass));
        }
        return result;
    }

    public <T> Map<Short, Set<T>> popUint8KeySetMap(Class<T> valueClass) {
        int count = popInt();
        Map<Short, Set<T>> result = new HashMap<Short, Set<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint8(), popSet(valueClass));
        }
        return result;
    }

    public <T> Map<Integer, Set<T>> popUint16KeySetMap(Class<T> valueClass) {
        int count = popInt();
        Map<Integer, Set<T>> result = new HashMap<Integer, Set<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint16(), popSet(valueClass));
        }
        return result;
    }

    public <T> Map<Long, Set<T>> popUint32KeySetMap(Class<T> valueClass) {
        int count = popInt();
        Map<Long, Set<T>> result = new HashMap<Long, Set<T>>();
        for (int i = 0; i < count; i++) {
            result.put(popUint32(), popSet(valueClass));
        }
        return result;
    }

    /**
     * The 0xff mask undoes sign extension, so the byte -1 becomes 255.
     */
    public short popUint8() {
        return (short) (popByte() & 0xff);
    }

    /**
     * The 0xffff mask turns the short -1 into 65535.
     */
    public int popUint16() {
        return popShort() & 0xffff;
    }

    /**
     * The long mask keeps all 32 bits unsigned, so the int -1 becomes 4294967295.
     */
    public long popUint32() {
        return popInt() & 0xffffffffL;
    }

    /**
     * This is the flag PackHelper writes for a null Packable. The readers here compare only
     * against NOT_NULL_FLAG, so any flag other than 1 reads as null.
     */
    private static final int NULL_FLAG = 0;
    private static final int NOT_NULL_FLAG = 1;
    /**
     * This is the caller's buffer, and its position is the single read cursor for every pop.
     */
    private ByteBuffer buffer;
}
