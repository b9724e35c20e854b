/*
 * Reads values back out of a little-endian ByteBuffer in the exact order a writer stored them,
 * with each pop call moving one shared position forward. Scalars come straight from the buffer.
 * Strings and byte arrays are a 4-byte length followed by that many bytes. Every collection is a
 * 4-byte count followed by its elements, and map entries store the key before the value. Element
 * types are chosen at run time by popObject, which reads four boxed types directly and treats any
 * other class as a flag-prefixed object that unmarshals itself through this same helper.
 */
package com.yy.wrapper;

import android.util.Log;

import com.duowan.cydemex.common.log.MLog;
import com.yy.androidlib.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 辅助类，包装ByteBuffer的相关操作
 *
 */
public class UnPackHelper {
    private final static String TAG = "UnPackHelper";

    /**
     * The position of this buffer is the only state, and every pop method shares it, so bytes
     * consumed by one call are gone for the next; callers must pop fields in the writer's sequence
     * because the stream carries no type marks.
     */
    private ByteBuffer mData;

    /**
     * Int flag that precedes an object; popPackable builds the object only when it reads exactly
     * this value.
     */
    private static final int NOT_NULL_FLAG = 1;
    private static final int NULL_FLAG = 0;

    public UnPackHelper(ByteBuffer data) {
        mData = data;
        // order() changes the caller's buffer itself, so it stays little-endian for anyone else
        // reading it; bytes 01 00 00 00 are read by popInt as 1, not 16777216.
        mData.order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte popByte() {
        return mData.get();
    }

    public char popChar() {
        // Reads two bytes as one UTF-16 code unit in little-endian order.
        return mData.getChar();
    }

    public int popInt() {
        return mData.getInt();
    }

    public short popUint8() {
        // Masking widens the signed byte without sign extension: a stored 0xFF is -1 as a byte but
        // comes back as 255, so the result is 0..255.
        return (short) (popByte() & 0xff);
    }

    public int popUint16() {
        // Same masking at 16 bits: a stored short of -1 comes back as 65535.
        return popShort() & 0xFFFF;
    }

    public long popUint32() {
        // The long mask keeps all 32 bits non-negative: int -1 becomes 4294967295, which an int
        // could not hold.
        return popInt() & 0xFFFFFFFFL;
    }

    public long popLong() {
        return mData.getLong();
    }

    public short popShort() {
        return mData.getShort();
    }

    public float popFloat() {
        return mData.getFloat();
    }

    public double popDouble() {
        return mData.getDouble();
    }

    public boolean popBool() {
        // Only the byte value 1 reads as true; 0, 2 or any other byte reads as false.
        return mData.get() == 1;
    }

    public String popString() {
        return popString("UTF-8");
    }

    public String popString(String charSet) {
        String out = "";
        // A zero or negative length yields null bytes, so the result is an empty string, not null;
        // with an unknown charset the bytes are still consumed and the result is also empty.
        byte bytes[] = popByteArray();
        if (bytes != null) {
            try {
                out = new String(bytes, charSet);
            } catch (UnsupportedEncodingException e) {
                Logger.error(this, "popString failed", e);
            }
        }
        return out;
    }

    public byte[] popByteArray() {
        byte[] out = null;
        // The 4-byte length comes first; when it is 0 or negative no payload is read and null is
        // returned, so callers get null, not an empty array.
        int size = popInt();
        if (size > 0) {
            out = new byte[size];
            // Fills the whole array, and throws BufferUnderflowException if fewer bytes remain
            // than the length claims.
            mData.get(out);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] popArray(Class<T> T) {
        int size = popInt();
        // Array.newInstance throws NegativeArraySizeException for a negative count, whereas the
        // list, set and map readers just loop zero times.
        T[] out = (T[]) Array.newInstance(T, size);
        for (int i = 0; i < size; i++) {
            out[i] = popObject(T);
        }
        return out;
    }

    public <T> List<T> popList(Class<T> T) {
        int size = popInt();
        List<T> out = new ArrayList<T>();
        for (int i = 0; i < size; i++) {
            out.add(popObject(T));
        }
        return out;
    }

    public <T> Set<T> popSet(Class<T> T) {
        int size = popInt();
        Set<T> out = new HashSet<T>();
        for (int i = 0; i < size; i++) {
            // Equal elements collapse into one, but each one is still read, so the position stays
            // in step with the writer.
            out.add(popObject(T));
        }
        return out;
    }

    public <K, V> Map<K, V> popMap(Class<K> K, Class<V> V) {
        int size = popInt();
        Map<K, V> out = new HashMap<K, V>();
        for (int i = 0; i < size; i++) {
            // The key is read before the value in every entry; a repeated key keeps the value read
            // last.
            out.put(popObject(K), popObject(V));
        }
        return out;
    }

    public <K, V> Map<K, Set<V>> popSetMap(Class<K> K, Class<V> V) {
        int size = popInt();
        Map<K, Set<V>> map = new HashMap<K, Set<V>>();
        for (int i = 0; i < size; i++) {
            // Each value is a complete count-prefixed set, read by popSet before the next key.
            map.put(popObject(K), popSet(V));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private <T> T popObject(Class<T> T) {
        T obj = null;
        // Only Integer, String, Long and Short are read as raw values here; every other class,
        // other boxed types included, goes through the flag path below.
        if (T == Integer.class) {
            obj = (T) (Object) popInt();
        } else if (T == String.class) {
            obj = (T) (Object) popString();
        } else if (T == Long.class) {
            obj = (T) (Object) popLong();
        } else if (T == Short.class) {
            obj = (T) (Object) popShort();
        } else {
            try {
                // A leading int of 1 means an object follows; any other value leaves obj null and
                // nothing more is read for it.
                if (popInt() == 1) {
                    // Needs an accessible no-argument constructor; a class that does not implement
                    // Packable is created but none of its fields are read.
                    obj = T.newInstance();
                    if (obj instanceof Packable) {
                        Packable packable = (Packable) obj;
                        packable.unmarshal(this);
                    }
                }
            } catch (InstantiationException e) {
                // After either reflection failure obj stays null and only a log line is written,
                // yet the flag has already been consumed.
                MLog.error(TAG, "exp 1: %s", e.getMessage());
            } catch (IllegalAccessException e) {
                MLog.error(TAG, "exp 2: %s", e.getMessage());
            }
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public <T extends Packable> T popPackable(final Class<T> clz) {
        // Uses the same flag layout as popObject; any value other than NOT_NULL_FLAG returns null
        // at once.
        if (popInt() != NOT_NULL_FLAG) {
            return null;
        }
        T t = null;
        try {
            t = (T) clz.newInstance();

            t.unmarshal(this);
        } catch (Exception e) {
            // Any exception, one thrown inside unmarshal included, gives null, and the position
            // stays wherever unmarshal stopped.
            Log.e(TAG, "pop packable failed: " + clz.getName(), e);
            return null;
        }
        return t;
    }

    public List<Short> popUint8List() {
        // The unsigned list and set readers share one layout: a count, then each element at its
        // fixed width of 1, 2 or 4 bytes, widened by the matching popUint method.
        int size = popInt();
        List<Short> out = new ArrayList<Short>();
        for (int i = 0; i < size; i++) {
            out.add(popUint8());
        }
        return out;
    }

    public List<Integer> popUint16List() {
        int size = popInt();
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 0; i < size; i++) {
            out.add(popUint16());
        }
        return out;
    }

    public List<Long> popUint32List() {
        int size = popInt();
        List<Long> out = new ArrayList<Long>();
        for (int i = 0; i < size; i++) {
            out.add(popUint32());
        }
        return out;
    }

    public Set<Short> popUint8Set() {
        int size = popInt();
        Set<Short> out = new HashSet<Short>();
        for (int i = 0; i < size; i++) {
            out.add(popUint8());
        }
        return out;
    }

    public Set<Integer> popUint16Set() {
        int size = popInt();
        Set<Integer> out = new HashSet<Integer>();
        for (int i = 0; i < size; i++) {
            out.add(popUint16());
        }
        return out;
    }

    public Set<Long> popUint32Set() {
        int size = popInt();
        Set<Long> out = new HashSet<Long>();
        for (int i = 0; i < size; i++) {
            out.add(popUint32());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> Map<Short, T> popUint8KeyMap(Class<T> V) {
        // The key is read at its unsigned width and the value through popObject, so an object
        // value carries the flag prefix unless it is one of popObject's four direct types.
        int size = popInt();
        Map<Short, T> out = new HashMap<Short, T>();
        for (int i = 0; i < size; i++) {
            out.put(popUint8(), popObject(V));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> Map<Integer, T> popUint16KeyMap(Class<T> V) {
        int size = popInt();
        Map<Integer, T> out = new HashMap<Integer, T>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popObject(V));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> Map<Long, T> popUint32KeyMap(Class<T> V) {
        int size = popInt();
        Map<Long, T> out = new HashMap<Long, T>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popObject(V));
        }
        return out;
    }

    public Map<Short, Short> popUint8KeyUint8Map() {
        // Each entry is a key then a value read by the named unsigned readers; a count of 2
        // followed by bytes 01 0A 02 14 gives {1=10, 2=20}.
        int size = popInt();
        Map<Short, Short> out = new HashMap<Short, Short>();
        for (int i = 0; i < size; i++) {
            out.put(popUint8(), popUint8());
        }
        return out;
    }

    public Map<Short, Integer> popUint8KeyUint16Map() {
        int size = popInt();
        Map<Short, Integer> out = new HashMap<Short, Integer>();
        for (int i = 0; i < size; i++) {
            out.put(popUint8(), popUint16());
        }
        return out;
    }

    public Map<Short, Long> popUint8KeyUint32Map() {
        int size = popInt();
        Map<Short, Long> out = new HashMap<Short, Long>();
        for (int i = 0; i < size; i++) {
            out.put(popUint8(), popUint32());
        }
        return out;
    }

    public Map<Integer, Short> popUint16KeyUint8Map() {
        int size = popInt();
        Map<Integer, Short> out = new HashMap<Integer, Short>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popUint8());
        }
        return out;
    }

    public Map<Integer, Integer> popUint16KeyUint16Map() {
        int size = popInt();
        Map<Integer, Integer> out = new HashMap<Integer, Integer>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popUint16());
        }
        return out;
    }

    public Map<Integer, Long> popUint16KeyUint32Map() {
        int size = popInt();
        Map<Integer, Long> out = new HashMap<Integer, Long>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popUint32());
        }
        return out;
    }

    public Map<Long, Short> popUint32KeyUint8Map() {
        int size = popInt();
        Map<Long, Short> out = new HashMap<Long, Short>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popUint8());
        }
        return out;
    }

    public Map<Long, Integer> popUint32KeyUint16Map() {
        int size = popInt();
        Map<Long, Integer> out = new HashMap<Long, Integer>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popUint16());
        }
        return out;
    }

    public Map<Long, Long> popUint32KeyUint32Map() {
        int size = popInt();
        Map<Long, Long> out = new HashMap<Long, Long>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popUint32());
        }
        return out;
    }

    public <T> Map<Short, List<T>> popUint8KeyListMap(Class<T> T) {
        int size = popInt();
        Map<Short, List<T>> out = new HashMap<Short, List<T>>();
        for (int i = 0; i < size; i++) {
            // Each value is a full count-prefixed list read by popList, so one entry spans the key
            // plus its own nested count and elements.
            out.put(popUint8(), popList(T));
        }
        return out;
    }

    public <T> Map<Integer, List<T>> popUint16KeyListMap(Class<T> T) {
        int size = popInt();
        Map<Integer, List<T>> out = new HashMap<Integer, List<T>>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popList(T));
        }
        return out;
    }

    public <T> Map<Long, List<T>> popUint32KeyListMap(Class<T> T) {
        int size = popInt();
        Map<Long, List<T>> out = new HashMap<Long, List<T>>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popList(T));
        }
        return out;
    }

    public <T> Map<Short, Set<T>> popUint8KeySetMap(Class<T> T) {
        int size = popInt();
        Map<Short, Set<T>> out = new HashMap<Short, Set<T>>();
        for (int i = 0; i < size; i++) {
            // Set values read the same way through popSet, so duplicates inside one value set
            // collapse.
            out.put(popUint8(), popSet(T));
        }
        return out;
    }

    public <T> Map<Integer, Set<T>> popUint16KeySetMap(Class<T> T) {
        int size = popInt();
        Map<Integer, Set<T>> out = new HashMap<Integer, Set<T>>();
        for (int i = 0; i < size; i++) {
            out.put(popUint16(), popSet(T));
        }
        return out;
    }

    public <T> Map<Long, Set<T>> popUint32KeySetMap(Class<T> T) {
        int size = popInt();
        Map<Long, Set<T>> out = new HashMap<Long, Set<T>>();
        for (int i = 0; i < size; i++) {
            out.put(popUint32(), popSet(T));
        }
        return out;
    }
}
