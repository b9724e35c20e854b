package com.duowan.mobile.utils;

import com.im.base.NumberUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers of the IM module.
 */
public class IMFP {

    /** The uids as the uint32 ints the IM packets carry; null for a null or empty collection. */
    public static List<Integer> toIntegerList(Collection<Long> uids) {
        if (uids == null || uids.isEmpty()) {
            return null;
        }
        List<Integer> result = new ArrayList<>(uids.size());
        for (Long uid : uids) {
            result.add(NumberUtils.longToUint32ForCpp(uid));
        }
        return result;
    }
}
