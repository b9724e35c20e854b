/*
 * Status response with a host list; getCounts caps the count, so 150 gives 99 while 42 stays 42.
 */
package com.duowan.cydemex.main.data;

import java.util.List;

public class SubscribeLivingList extends BaseData {
    public int counts;
    public List<SubscribeLiving> compereList;

    public int getCounts() {
        return counts > 99 ? 99 : counts;
    }
}
