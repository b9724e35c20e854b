/*
 * Gift-panel guide extension that owns a GiftGuideView and forwards some panel callbacks to it.
 * createGuideView inflates the guide layout and creates and binds the guide view. attach, detach,
 * onQuadeLioShow and onBackPressed then pass their calls to it, after calling the base class where
 * one is called. Until createGuideView has run with a non-null context, guideView is null and
 * every forward does nothing. The remaining lifecycle and selection callbacks only log.
 */
package gift.panel.guide

import giftguide.GiftGuideView
import quadelio.QuadeLioGuide
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.QuadeLioComponent
import com.solvario.giftlib.uiwrapper.lifecycle.ModuleName
import com.duowan.cydemex.R
import com.yy.mobile.util.log.Logger

open class NewGuideQuadeLioExt: QuadeLioGuide() {
    /**
     * Assigned only in createGuideView; a later call replaces it with a new instance bound to the
     * newly inflated view.
     */
    private var guideView: GiftGuideView? = null
    /**
     * Used only for the Logger call in onQuadeLioShow.
     */
    private val tag = "DefaultQuadeLioExtNewGuideComApi"
    override fun attach(
        context: Context?,
        view: View?,
        parent: View?,
        fragmentManager: FragmentManager
    ) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("attach",context, view, parent, fragmentManager))
        // The base class is attached first, and the same view is then handed to the guide view.
        super.attach(context, view, parent, fragmentManager)
        guideView?.onAttach(view)
    }

    override fun detach() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("detach"))
        super.detach()
        guideView?.onDetach()
    }
    override fun getModuleName(): ModuleName {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("getName"))
        return ModuleName.Ext_NewGuide
    }
    override fun createGuideView(context: Context?): View? {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("getView",context))
        if (context != null) {
            // Inflated with a null parent, so the layout's root layout params are not applied.
            // guideView is set inside also, before the view is returned, so it is ready as soon as
            // the caller gets the view.
            return LayoutInflater.from(context).inflate(R.layout.giftlib_view_new_guide,null).also {
                guideView = GiftGuideView().apply {
                    init(context)
                    bindView(it)
                }
            }
        }
        return null
    }

    override fun onQuadeLioShow(
        giftType: Int,
        staticType: Long,
        tabIndex: Int
    ) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onQuadeLioShow",giftType, staticType, tabIndex))
        // from is inherited from the base class; a panel opened from the user info card shows no
        // gift guide.
        if(from == QuadeLioComponent.Companion.FROM.FROM_USERINFOCARD){
            Logger.info(tag, "资料卡过来的不需要送礼引导")
            return
        }
        // Only the tab index reaches the guide view; giftType and staticType are used only in the
        // log call.
        guideView?.onQuadeLioShow(tabIndex)
    }

    /**
     * This and the callbacks below only log and change no state.
     */
    override fun onRestart() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onRestart"))
    }

    override fun onSelectedGift(info: GiftShowInfo) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onSelectedGift",info))
    }

    override fun onSelectedTab(tabIndex: Int) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onSelectedTab",tabIndex))
    }

    override fun onTabIndexChanged(tabIndex: Int) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onTabChanged",tabIndex))
    }

    override fun onTabEnumChanged(tabEnum: GiftTabEnum) {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onTabChanged",tabEnum))
    }

    override fun onBackPressed(): Boolean {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onBackPressed"))
        // Without a guide view the back press is reported as not handled.
        return guideView?.onBackPressed() ?: false
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onCreate"))
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onDestroy"))
    }

    override fun onPause() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onPause"))
    }

    override fun onResume() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onResume"))
    }

    override fun onStart() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onStart"))
    }

    override fun onStop() {
        LogInjectManager.info("Inject_CydaRixExtNewGuideComApi",
            arrayOf("onStop"))
    }

}
