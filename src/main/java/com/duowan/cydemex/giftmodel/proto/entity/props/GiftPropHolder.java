/*
 * Holds a PropInfo set through setPropInfo and a count read by getCount; no shown code ever
 * changes count, so it stays 0.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props;

public final class GiftPropHolder {

    private PropInfo propInfo;

    private final String emptyText = "";

    private int count;

    public final int getCount() {
        return count;
    }

    public final void setPropInfo(PropInfo propInfo) {
        this.propInfo = propInfo;
    }
}
