/*
 * Adapter data items implement this so each can report its own view type.
 */
package com.duowan.cydemex.common.recyclerviewbase;

public interface BaseAdapterData {
    public int getItemViewType();
}
