package com.duowan.cydemex.discover.draredex

import nativemap.java.Types

/**
 * propInfo can be overwritten from propId when wrapped by DrareDexEntryV2Data.
 */
class DrareDex(var propId : Long, var compereDrareDex : List<DrareDexEntry.CompereDrareDexBean>?, var userDrareDex : List<DrareDexEntry.UserDrareDexBean>?, var propInfo: Types.PropInfo?)
