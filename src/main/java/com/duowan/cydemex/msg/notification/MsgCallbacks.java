/*
 * Declares an empty public interface with no methods or constants.
 */
package com.duowan.cydemex.msg.notification;

public interface MsgCallbacks {
}
