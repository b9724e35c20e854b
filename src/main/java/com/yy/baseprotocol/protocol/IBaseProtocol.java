package com.yy.baseprotocol.protocol;

import com.yy.baseprotocol.base.ByteStringable;

/**
 * Marker type for protocol messages; it adds no members to ByteStringable.
 */
public interface IBaseProtocol extends ByteStringable {


}
