/*
 * Lets a flipper create item views, bind an item position into a holder, and take its data list.
 */
package com.duowan.cydemex.common.flipper;

import android.view.View;

import java.util.List;

public interface IViewFlipper<T, VH extends IFlipperViewHolder> {

    void bindViewHolder(int position, VH viewHolder);

    View getItemView();

    /**
     * 数据绑定
     */
    void bindData(List<T> data);
}
