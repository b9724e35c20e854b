/*
 * The handler is made and started in onViewCreated and destroyed and dropped in onDestroyView, so
 * its life follows the view's, not the fragment's; each time the view is rebuilt, a new root gets
 * a new handler.
 */
package com.duowan.cydemex.engagement.love

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.duowan.yylove.engagement.cydemexAct.actView.CydeMexActHandler

/**
 * The room's act area (R.id.act_container): a RelativeLayout on which CydeMexActHandler shows the
 * floating act views of the current channel while the view lives.
 */
class ActFragment : Fragment() {
    private var mActHandler: CydeMexActHandler? = null

    companion object {
        @JvmStatic
        fun newInstance(): ActFragment = ActFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onViewCreated casts the view to RelativeLayout, so this root must stay one.
        val root = RelativeLayout(inflater.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActHandler = CydeMexActHandler(view.context, view as RelativeLayout).also { it.onCreate() }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the root is still the fragment's view.
        mActHandler?.onDestroy()
        mActHandler = null
        super.onDestroyView()
    }
}
