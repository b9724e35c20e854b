/*
 * Builds a new array of eight distinct indices in 0 to 8, leaving out 4, on every call.
 */
package layout.impl;

import layout.api.OrderProvider;

public class RingOrderProvider implements OrderProvider {

    @Override
    public Integer[] getOrder(){
        return new Integer[]{0,1,2,
                            5,8,7,
                            6,3};
    }
}
