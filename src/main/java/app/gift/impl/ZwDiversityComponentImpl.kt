/*
 * Acts as the gift-side live component host. createCommonComponents registers seven component
 * classes, each bound to a container view id and a Top or Mid component layer. All seven pass the
 * same false, true flags. The other host hooks log, show a toast, return a null loading view or do
 * nothing. The exception is requestRealNameVerifyStatus, which queries the profile core
 * asynchronously and writes the answer into the live business controller.
 */
package app.gift.impl

import android.content.Context
import app.host.LiveComponentHost
import app.host.LoadingViewProvider
import com.solvario.giftlib.core.tips.CCJalraVikComponent
import com.duowan.cydemex.R
import com.yy.love.allador.ui.GarraTiaComponent
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.dreamer.gift.effect.ZwEffectPlayComponent
import com.cydemex.dreamer.quadelio.CydaRixComponentWrapper
import com.cydemex.mobile.arch.MidComponent
import com.cydemex.mobile.arch.TopComponent
import com.cydemex.mobile.arch.loadconfig.ComponentLoadConfig
import com.cydemex.mobile.gift.bcplane.CydeMexAllServiceEffectComponent
import com.cydemex.mobile.gift.combo.CydeMexGiftComboComponent
import com.cydemex.mobile.gift.module.puzzle.PuzzleSvgaComponent
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.garvato.core.CoreManager
import profile.ProfileCoreKey

class ZwDiversityComponentImpl : LiveComponentHost {

    override fun createCommonComponents(type: Int): ComponentLoadConfig {
        Logger.info("ZwDiversityComponentImpl", "createCommonComponents type:$type")
        // The entries are added in chain order, each with class, layer, container id and two
        // flags. Only the all-service effect uses MidComponent; the other six use TopComponent.
        // Adding a component means adding another addClass call with a container id present in the
        // room layout.
        return ComponentLoadConfig(type)
                .addClass(
                    CydeMexGiftComboComponent::class.java,
                    TopComponent::class.java,
                    R.id.gift_combo_container,
                    false, true
                )
                .addClass(
                    CydeMexAllServiceEffectComponent::class.java,
                    MidComponent::class.java,
                    R.id.gift_all_service_effect_container,
                    false, true
                )
                .addClass(
                    ZwEffectPlayComponent::class.java,
                    TopComponent::class.java,
                    R.id.svga_layout,
                    false, true
                )
                .addClass(
                    PuzzleSvgaComponent::class.java,
                    TopComponent::class.java,
                    R.id.puzzle_svga_layout,
                    false, true
                ).addClass(
                    GarraTiaComponent::class.java,
                    TopComponent::class.java,
                    R.id.layout_fight,
                    false, true
                )
                .addClass(
                    CydaRixComponentWrapper::class.java,
                    TopComponent::class.java,
                    R.id.layout_gift_panel,
                    false, true
                )
                .addClass(
                    CCJalraVikComponent::class.java,
                    TopComponent::class.java,
                    R.id.layout_gift_tips,
                    false, true
                )
    }

    /**
     * Returning null means this host provides no loading view.
     */
    override fun getYYBearLoadingView(): LoadingViewProvider? {
        return null
    }

    override fun feedback(context: Context) {
        // Shows the fixed text "feedback" and does not use the passed context.
        ToastUtil.show("feedback")
    }

    override fun addEntranceShowComponent() {
        Logger.info("ZwDiversityComponentImpl", "addEntranceShowComponent need do nothing")
    }

    override fun addGiftComponent() {

    }

    /**
     * The userId argument is not used. If the profile core is missing, nothing is requested and
     * the stored code stays unchanged. Only a success handler is given: true stores 0 and false
     * stores -1 in realNameVerifyCode.
     */
    override fun requestRealNameVerifyStatus(userId: Long) {
        Logger.info("ZwDiversityComponentImpl", "requestRealNameVerifyStatus")
        val profileCore = CoreManager.getCore(ProfileCoreKey::class.java)
        profileCore?.isRealNameAuth()?.subscribe({
            Logger.info("ZwDiversityComponentImpl", "requestRealNameVerifyStatus subscribe isRealNameAuth:$it")
            LovePluginLiveBusinessModel.getSelsaRaController().realNameVerifyCode = if (it) 0 else -1
        })
    }

    companion object
}
