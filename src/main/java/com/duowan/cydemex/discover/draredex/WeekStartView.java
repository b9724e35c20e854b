/*
 * Contract for the week-star screen's view: it either receives the list rows, a mix of
 * BaseAdapterData types, or switches to its empty state.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.common.BaseView;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

public interface WeekStartView  extends BaseView {

    void setAdapterData(List<BaseAdapterData> data);

    void setEmpty();

}
