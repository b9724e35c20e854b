/*
 * Stand-in for the YY protocol SDK's packet base: a Marshallable whose toString lists its public
 * fields, as the SDK's packets print themselves into the log.
 */
package com.bratevik.base;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ProtoPacket extends Marshallable {

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field f : getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            try {
                sb.append(f.getName()).append('=').append(f.get(this)).append(' ');
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=? ");
            }
        }
        return sb.append('}').toString();
    }
}
