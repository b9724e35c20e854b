// Stand-in for the YY room protocol's entity base (com.yy.core.room.protocol.BaseEntity), which no
// registry serves. The tree's data classes only extend it or pass it on; no member is called.
package com.yy.core.room.protocol;

public class BaseEntity {
}
