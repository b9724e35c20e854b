package com.yy;

/**
 * The listener through which the live SDK hands events on to the cloud media SDK; IMediaVideoSDK
 * only keeps it.
 */
public interface IYYLiveSdk2YCloud {
}
