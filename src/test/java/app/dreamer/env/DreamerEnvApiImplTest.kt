/*
 * Sets BaseEnv's global service setting and reads appId from the same DreamerEnvApiImpl each time.
 * The id follows the current setting on every read: Product gives one id and Dev the other. Asking
 * to switch returns false.
 */
package app.dreamer.env

import android.app.Application
import com.garvato.core.BaseEnv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The media app id follows the service setting; switching is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DreamerEnvApiImplTest {

    /**
     * The environment is global, so it is put back to Product; otherwise later tests would run
     * under Dev.
     */
    @After
    fun restore() = BaseEnv.getEnvironment().setSvcSetting(BaseEnv.SvcSetting.Product)

    @Test
    fun productUsesTheReleaseIdAndEveryOtherSettingTheTestId() {
        val api = DreamerEnvApiImpl()
        BaseEnv.getEnvironment().setSvcSetting(BaseEnv.SvcSetting.Product)
        assertEquals(22021, api.appId)
        // The same api object gives a new id after the change, so the id is not fixed when the
        // object is built.
        BaseEnv.getEnvironment().setSvcSetting(BaseEnv.SvcSetting.Dev)
        assertEquals(22050, api.appId)
        assertFalse(api.switchAppId())
    }
}
