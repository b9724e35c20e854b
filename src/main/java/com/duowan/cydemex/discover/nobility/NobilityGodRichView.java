/*
 * Contract for a nobility ranking screen: show the given adapter items, or show an empty state.
 */
package com.duowan.cydemex.discover.nobility;

import com.duowan.cydemex.common.BaseView;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

public interface NobilityGodRichView extends BaseView {

    void setAdapterData(List<BaseAdapterData> data);

    void setEmpty();
}
