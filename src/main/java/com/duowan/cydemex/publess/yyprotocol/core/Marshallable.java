package com.duowan.cydemex.publess.yyprotocol.core;

/** A part of a message that pushes its fields into a Pack and pops them, in the same order. */
public interface Marshallable {

    void marshall(Pack pack);

    void unmarshall(Unpack unpack);
}
