// Stand-in for the live host's watch-live video params factory (com.yy.mobile.plugin.fennero.video), a host program
// type that no registry serves: a plugin hands the host its seat data receivers, player param providers and param stores.
package com.yy.mobile.plugin.fennero.video;

import java.util.List;

public interface VideoParamsFactory {
    List getVideoDataReceivers();

    List getVideoPlayerParamProviders();

    List getVideoParamStores();
}
