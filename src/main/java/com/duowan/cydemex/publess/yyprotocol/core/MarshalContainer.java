/*
 * Packs string- and Uint16-keyed maps: first a 32-bit entry count, then each key followed by its
 * value in the map's own iteration order; UnmarshalContainer reads this same layout back.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

import java.util.Map;

/** Writes a map as a 32-bit count, then each key and value. */
public class MarshalContainer {

    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        // A null map is written as count 0 with no entries, so the reader still finds a count to
        // pop.
        pack.push(new Uint32(map == null ? 0 : map.size()));
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Key before value, the order the matching unmarshal method pops them.
                pack.push(entry.getKey()).push(entry.getValue());
            }
        }
    }

    public static void marshalMapStringUint32(Pack pack, Map<String, Uint32> map) {
        pack.push(new Uint32(map == null ? 0 : map.size()));
        if (map != null) {
            for (Map.Entry<String, Uint32> entry : map.entrySet()) {
                pack.push(entry.getKey()).push(entry.getValue());
            }
        }
    }

    public static void marshalMapUint16String(Pack pack, Map<Uint16, String> map) {
        pack.push(new Uint32(map == null ? 0 : map.size()));
        if (map != null) {
            for (Map.Entry<Uint16, String> entry : map.entrySet()) {
                pack.push(entry.getKey()).push(entry.getValue());
            }
        }
    }
}
