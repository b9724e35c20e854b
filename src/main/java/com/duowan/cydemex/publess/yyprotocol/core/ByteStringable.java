package com.duowan.cydemex.publess.yyprotocol.core;

/** A message that packs itself into a ByteString and reads itself back from one. */
public interface ByteStringable {

    void toString(ByteString bs);

    void unString(ByteString bs);
}
