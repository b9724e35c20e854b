/*
 * Gathers the package's utility singletons behind one access point. Each utility is reachable
 * twice: a @JvmStatic function lets Java callers write YYUtils.timeUtils(), and a property of the
 * same name gives Kotlin callers YYUtils.timeUtils. Both forms return the same object, and neither
 * caches anything of its own.
 */
package tv.athena.util

import kotlin.jvm.JvmStatic

import tv.athena.util.diskcache.DiskCacheUtils
import tv.athena.util.image.YYImageUtils
import tv.athena.util.pref.CommonPref
import tv.athena.util.toast.ToastUtil
import tv.athena.util.valid.BlankUtil

object YYUtils {

    @JvmStatic
    fun appMetaDataUtil(): AppMetaDataUtil = AppMetaDataUtil

    @JvmStatic
    fun blankUtil(): BlankUtil = BlankUtil

    /**
     * Unlike the others, this looks up CommonPref.instance() on every call and throws
     * NullPointerException if it returns null.
     */
    @JvmStatic
    fun commonPref(): CommonPref = CommonPref.instance()!!

    @JvmStatic
    fun commonUtils(): CommonUtils = CommonUtils

    @JvmStatic
    fun deviceUtils(): DeviceUtils = DeviceUtils

    @JvmStatic
    fun dimensUtils(): DimensUtils = DimensUtils

    @JvmStatic
    fun diskCacheUtils(): DiskCacheUtils = DiskCacheUtils

    @JvmStatic
    fun imeUtil(): ImeUtil = ImeUtil

    @JvmStatic
    fun permissionUtils(): PermissionUtils = PermissionUtils

    @JvmStatic
    fun resolutionUtils(): ResolutionUtils = ResolutionUtils

    @JvmStatic
    fun timeUtils(): TimeUtils = TimeUtils

    @JvmStatic
    fun toastUtil(): ToastUtil = ToastUtil

    @JvmStatic
    fun versionUtil(): VersionUtil = VersionUtil

    @JvmStatic
    fun yyImageUtils(): YYImageUtils = YYImageUtils

    /**
     * The property getters mirror the functions above one for one, so adding a utility means
     * adding both forms.
     */
    val appMetaDataUtil: AppMetaDataUtil
        get() = AppMetaDataUtil

    val blankUtil: BlankUtil
        get() = BlankUtil

    /**
     * Shares the non-null assertion of commonPref(), so reading this property carries the same
     * NullPointerException risk.
     */
    val commonPref: CommonPref
        get() = CommonPref.instance()!!

    val commonUtils: CommonUtils
        get() = CommonUtils

    val deviceUtils: DeviceUtils
        get() = DeviceUtils

    val dimensUtils: DimensUtils
        get() = DimensUtils

    val diskCacheUtils: DiskCacheUtils
        get() = DiskCacheUtils

    val imeUtil: ImeUtil
        get() = ImeUtil

    val permissionUtils: PermissionUtils
        get() = PermissionUtils

    val resolutionUtils: ResolutionUtils
        get() = ResolutionUtils

    val timeUtils: TimeUtils
        get() = TimeUtils

    val toastUtil: ToastUtil
        get() = ToastUtil

    val versionUtil: VersionUtil
        get() = VersionUtil

    val yyImageUtils: YYImageUtils
        get() = YYImageUtils
}
