package activitygift

import com.duowan.cydemex.model.LovePluginGiftActivityModel

// The names under which the activity gift interceptors reach the gift activity model and their
// action.

@JvmName("obtainInstance")
internal fun LovePluginGiftActivityModel.Companion.getInstance(): LovePluginGiftActivityModel = INSTANCE

internal val LovePluginGiftActivityModel.Companion.instance: LovePluginGiftActivityModel
    get() = INSTANCE

internal fun LovePluginGiftActivityModel.acceptResultConfig(config: ActivityGiftPropsJsonConfigWrapper) =
    acceptResultConfigPublishRelay(config)

internal val ActivityGiftInterceptor.actAction: ActivityGiftInterceptor.ActAction
    get() = getActAction()
