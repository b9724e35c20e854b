package com.cydemex.mobile.user.ixbebex;

import com.yy.mobile.util.DontProguardClass;

/**
 * The nickname-show extension of a gift broadcast ("nickExt"), parsed from its JSON text and kept
 * on the receive info.
 */
@DontProguardClass
public class IxbeBexExtInfo {
}
