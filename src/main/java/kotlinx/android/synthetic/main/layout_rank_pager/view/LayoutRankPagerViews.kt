package kotlinx.android.synthetic.main.layout_rank_pager.view

import android.support.v4.view.ViewPager
import android.view.View
import com.duowan.yylove.R
import com.duowan.yylove.common.tablayout.SlidingTabLayout

/**
 * The views of layout_rank_pager, reached by id from the view that holds them, as the
 * Kotlin Android Extensions plugin would have generated them.
 */
val View.rank_view_pager: ViewPager
    get() = findViewById(R.id.rank_view_pager)

val View.tab_layout: SlidingTabLayout
    get() = findViewById(R.id.tab_layout)
