/*
 * Event wrapping a list of prop discount entries; its Types comes from nativemap.java, not from
 * the com.ixrozo.java Types used by the callbacks.
 */
package com.ixrozo.model.event;

import nativemap.java.Types;

import java.util.List;

public class PersonCallback_OnQueryDiscountList_EventArgs {
    public List<Types.SPropDiscountInfo> discountInfos;

    public PersonCallback_OnQueryDiscountList_EventArgs(List<Types.SPropDiscountInfo> discountInfos) {
        this.discountInfos = discountInfos;
    }
}
