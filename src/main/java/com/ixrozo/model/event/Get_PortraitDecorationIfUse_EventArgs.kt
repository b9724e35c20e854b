/*
 * Event reporting a response code and whether the portrait decoration is in use.
 */
package com.ixrozo.model.event

import nativemap.java.Types

class Get_PortraitDecorationIfUse_EventArgs(
        val result:    Types.TResponseCode,
        val used:      Boolean
        )
