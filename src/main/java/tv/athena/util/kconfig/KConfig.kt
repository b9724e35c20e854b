/*
 * Resolves the app's package type (release, test or dev) and serves the matching app id and host
 * by delegating to an IAppConfig supplied through initConfig. It also exposes raw BuildConfig
 * fields, read by reflection on the first getConfig lookup. initConfig must run before any
 * delegating method because config is lateinit, and it caches the results in the public fields. In
 * debuggable builds, a type saved with setPackageType overrides the supplied config's type from
 * the next initConfig call on.
 */
package tv.athena.util.kconfig

import java.util.concurrent.ConcurrentHashMap

import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.CommonPref

object KConfig : IAppConfig {
    private lateinit var configsMap: ConcurrentHashMap<String, Any>

    /** 是否是生产环境的App */
    @JvmField
    var isEnvPrd: Boolean = true

    /**
     * Base Url for your program.
     */
    @JvmField
    var host: String = ""

    @JvmField
    var isRelease: Boolean = true

    /**
     * Package type for your program.
     */
    @JvmField
    var packageType: String = TYPE_RELEASE

    private lateinit var config: IAppConfig

    const val TYPE_RELEASE = "0"
    const val TYPE_TEST = "1"
    const val TYPE_DEV = "2"

    /**
     * Used to init KConfig util.
     * 初始化KConfig。
     */
    fun initConfig(config: IAppConfig) {
        // Must be assigned first: packageType() ends in config.packageType(), and every later step
        // depends on the type it returns.
        KConfig.config = config
        packageType = packageType()
        // Runs after packageType is stored because host() and envPrd() switch on that field; e.g.
        // type "1" gives hostTest() and isEnvPrd false.
        host = host()
        isEnvPrd = envPrd()
        isRelease = release()
    }

    fun appId(): String {
        // Unknown types fall back to the production id, as host() and envPrd() also do.
        return when (packageType) {
            TYPE_TEST -> appIdTest()
            TYPE_DEV -> appIdDev()
            else -> appIdPrd()
        }
    }

    override fun appIdDev(): String {
        return config.appIdDev()
    }

    override fun appIdPrd(): String {
        return config.appIdPrd()
    }

    override fun appIdTest(): String {
        return config.appIdTest()
    }

    override fun crashAppId(): String {
        return config.crashAppId()
    }

    fun envPrd() = when (packageType) {
        TYPE_RELEASE -> true
        TYPE_TEST -> false
        TYPE_DEV -> false
        else -> true
    }

    fun getConfig(key: String): Any? {
        return getConfigValue(key)
    }

    fun host(): String {
        return when (packageType) {
            TYPE_TEST -> hostTest()
            TYPE_DEV -> hostDev()
            else -> hostPrd()
        }
    }

    override fun hostDev(): String {
        return config.hostDev()
    }

    override fun hostPrd(): String {
        return config.hostPrd()
    }

    override fun hostTest(): String {
        return config.hostTest()
    }

    /**
     * 只用来调试，请勿线上使用。
     */
    fun setPackageType(type: String) {
        if (!RuntimeInfo.sIsDebuggable) {
            return
        }
        // Any value other than the three known types is stored as TYPE_RELEASE, so "5" becomes
        // "0"; the packageType field stays unchanged until initConfig runs again.
        var packageTypeNew = when (type) {
            TYPE_RELEASE, TYPE_TEST, TYPE_DEV -> type
            else -> TYPE_RELEASE
        }
        CommonPref.instance()?.put("packageType", packageTypeNew)
    }

    private fun evalPackageType(): String {
        // Non-debuggable builds always resolve to release and ignore both the stored override and
        // the supplied config.
        if (!RuntimeInfo.sIsDebuggable) {
            return TYPE_RELEASE
        }
        // A stored override takes precedence over the supplied config's type.
        return if (CommonPref.instance()?.contain("packageType") ?: false) {
            CommonPref.instance()?.getString("packageType") ?: TYPE_RELEASE
        } else {
            config.packageType()
        }
    }

    override fun packageType() = evalPackageType()

    override fun qqAppId(): String {
        return config.qqAppId()
    }

    override fun qqSecret(): String {
        return config.qqSecret()
    }

    fun release() = !RuntimeInfo.sIsDebuggable

    override fun wechatAppId(): String {
        return config.wechatAppId()
    }

    override fun wechatSecret(): String {
        return config.wechatSecret()
    }

    override fun weiboAppId(): String {
        return config.weiboAppId()
    }

    override fun weiboSecret(): String {
        return config.weiboSecret()
    }

    private fun getConfigValue(key: String): Any? {
        // The BuildConfig values are loaded lazily on first lookup
        if (!::configsMap.isInitialized || FP.empty(configsMap)) {
            initBuildConfig()
        }
        return configsMap[key]
    }

    private fun initBuildConfig() {
        try {
            // The map is created before the class lookup, so if BuildConfig is missing it stays
            // empty and the next lookup retries.
            configsMap = ConcurrentHashMap()
            val buildConfigClass = Class.forName("${RuntimeInfo.sPackageName}.BuildConfig")
            val filedArr = buildConfigClass.declaredFields
            filedArr.forEach {
                it.isAccessible = true
                // Passing the Class object as the receiver works for static fields, where the
                // receiver is ignored.
                configsMap[it.name] = it[buildConfigClass]
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
