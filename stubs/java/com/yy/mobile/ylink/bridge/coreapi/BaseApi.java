// Stand-in for the platform SDK's API registry (com.yy.mobile.ylink.bridge): the base class of the
// APIs that CoreApiManager hands out.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseApi {
}
