/*
 * Checks that creating every model through the bizmodel market includes a PluginBusModel. It also
 * checks that the manager's event bus service is then a LoveModelPublisher, whose post delivers
 * events on LoveModelBus.
 */
package app.plugin2

import android.app.Application
import com.duowan.yylovemodel.LoveModelBus
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.android.yyloveplaysdk.modelbase.factory.ModelsMarketImpl_bizmodel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import services.EventDispatcher
import services.Service

/** The biz model market makes the plugin bus model, which hands the models' event service to the model bus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginBusModelTest {

    @Test
    fun marketModelRegistersTheEventServiceThatPostsOnTheModelBus() {
        val models = ModelsMarketImpl_bizmodel().createAllModels()
        assertTrue(models.containsKey(PluginBusModel::class.java))

        // Read only after createAllModels, so it is that call that leaves this service registered.
        val service = LoveModelManager.getInstance().getService(Service.EVENT_BUS_SERVICE)
        assertTrue(service is LoveModelPublisher)

        val seen = ArrayList<Any>()
        val subscription = LoveModelBus.INSTANCE.get().register(ProjectEvent::class.java).subscribe { seen.add(it) }
        val event = ProjectEvent()
        (service as EventDispatcher).post(event)
        // Disposed right after the post, yet the event is already in seen, so delivery happened
        // during post itself.
        subscription.dispose()
        assertEquals(listOf<Any>(event), seen)
    }
}
