package com.yy;

import java.util.HashMap;

/**
 * The listener through which the live SDK hands data on to the cloud media SDK (TransferServerCfg).
 */
public interface IYYLiveSdk2YCloud {
    void onPassthroughDataUp(int type, int subType, HashMap<String, Object> data);
}
