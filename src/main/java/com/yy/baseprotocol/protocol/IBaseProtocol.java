/*
 * Marker type for protocol objects that convert themselves to and from a byte string.
 */
package com.yy.baseprotocol.protocol;

import com.duowan.cydemex.publess.yyprotocol.core.ByteStringable;

public interface IBaseProtocol extends ByteStringable {


}
