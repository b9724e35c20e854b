/*
 * Contract for objects that write themselves through PackHelper and read themselves back through
 * UnPackHelper.
 */
package com.ixrozo.common;

public interface Packable
{
    abstract boolean marshal(PackHelper helper);
    abstract void unmarshal(UnPackHelper helper);
}
