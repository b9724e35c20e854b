/*
 * Holds one week number and its star list, which may be null.
 */
package com.duowan.cydemex.discover.draredex

class DrareDexEntryV2(var week: Int, var starList:MutableList<DrareDex>?) {

}
