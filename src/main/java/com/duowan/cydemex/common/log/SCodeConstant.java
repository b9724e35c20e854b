/*
 * Holds the service code PerfLog stamps on each log record.
 */
package com.duowan.cydemex.common.log;

public class SCodeConstant {
    public final static int Log = 50062;
}
