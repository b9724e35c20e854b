/*
 * Wraps the banner list and returns the banner layout id as its view type, which is the key
 * HomeFragment registers HomeBannerHolder under.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.List;

public class BannerData extends Data implements BaseAdapterData {
    public List<Banner> bannerList_1_2;

    @Override
    public int getItemViewType() {
        return R.layout.home_banner_layout;
    }
}
