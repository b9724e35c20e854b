/*
 * Status-bearing response with a single count value.
 */
package com.duowan.cydemex.main.data;

public class SubscribeLivingCount extends BaseData {
    public int count;
}
