package com.cydemex.dreamer.host

import com.cydemex.mobile.loading.CydeMexLoadingViewComponent

/**
 * Adds no members and behaves exactly like CydeMexLoadingViewComponent.
 */
class ZwLoadingViewComponent : CydeMexLoadingViewComponent() {


}
