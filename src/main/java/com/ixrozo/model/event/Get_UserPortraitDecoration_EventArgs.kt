/*
 * Event wrapping a single result of type Types.TFtsLogicResult.
 */
package com.ixrozo.model.event

import nativemap.java.Types

class Get_UserPortraitDecoration_EventArgs(
        val result:     Types.TFtsLogicResult
        )
