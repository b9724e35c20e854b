package com.cydemex.mobile.gamewidget.recyclerviewbase;

/**
 * An item of the room plugin's lists; its view type is the layout id of the row that shows it.
 */
public interface BaseAdapterData extends com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData {
}
