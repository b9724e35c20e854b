/*
 * Reads back what MarshalContainer and Marshallable writers produce: each method pops a 32-bit
 * count as an unsigned long, then that many entries, into a map or collection the caller supplies.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

/** Reads into the given map what MarshalContainer wrote. */
public class UnmarshalContainer {

    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        // A count of 0 skips the loop; a key met twice keeps the later value.
        for (long i = unpack.popUint32().longValue(); i > 0; i--) {
            // The key is popped into a local first so it is read before its value, as it was
            // written.
            String key = unpack.popString();
            map.put(key, unpack.popString());
        }
    }

    public static void unmarshalMapStringUint32(Unpack unpack, Map<String, Uint32> map) {
        for (long i = unpack.popUint32().longValue(); i > 0; i--) {
            String key = unpack.popString();
            map.put(key, unpack.popUint32());
        }
    }

    public static void unmarshalMapUint16String(Unpack unpack, Map<Uint16, String> map) {
        for (long i = unpack.popUint32().longValue(); i > 0; i--) {
            Uint16 key = unpack.popUint16();
            map.put(key, unpack.popString());
        }
    }

    /** A 32-bit count, then that many elements of the given type, each made and unmarshalled. */
    public static <T extends Marshallable> void unmarshalColMarshallable(Unpack unpack, Collection<T> col, Class<T> type) {
        for (long i = unpack.popUint32().longValue(); i > 0; i--) {
            try {
                // The type needs a no-argument constructor; elements added before a failure stay
                // in col.
                col.add(unpack.popMarshallable(type.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make " + type.getName(), e);
            }
        }
    }
}
