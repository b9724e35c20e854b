/*
 * Shows a full-screen dialog with a two-page ViewPager of ranking lists, and restyles the
 * underline views under two tab headers to mark the selected page. onStart chooses the first page
 * from the EngagementModel thunder mode: a RankThunderListView or a RankContributeListView,
 * followed by the shared RankCharmListView. It then notifies the adapter, which reads mDataList
 * directly. In thunder mode a Handler message loop refreshes the thunder and charm lists every 15
 * seconds until stopRefreshTimer or dismiss removes the pending message. The page listener and
 * both tab click handlers share the rankContribute flag, which keeps the header state in step with
 * the pager.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.rank.RankCharmListView;
import com.duowan.yylove.engagement.rank.RankContributeListView;
import com.duowan.yylove.engagement.rank.RankThunderListView;
import com.duowan.cydemex.main.widget.SwipeControllableViewPager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.vl.VLListView;

import java.util.ArrayList;
import java.util.List;

public class RankDialog extends Dialog {

    private static final String TAG = "RankDialog";
    /**
     * Underline views below the two tab headers; their height and color are swapped in
     * onPageSelected to show which page is active.
     */
    private View lineContribute;
    private View lineCharm;

    private RankContributeListView rankContributeListView;
    private RankCharmListView rankCharmListView;
    private RankThunderListView rankThunderListView;

    private SwipeControllableViewPager rankViewPager;
    private RankPagerAdapter mAdapter;
    /**
     * Pages shown by the pager, in order: index 0 belongs to the first tab and index 1 to the
     * charm list. It stays empty until the first onStart fills it.
     */
    private List<VLListView> mDataList = new ArrayList<>();

    /**
     * True while page 0 is selected. The tab click handlers use it to skip a redundant
     * setCurrentItem, and onPageSelected rewrites it on every page change.
     */
    private boolean rankContribute = true;

    private TextView contributeTV;

    /**
     * Delay in milliseconds between list refreshes, so 15000 gives one refresh every 15 seconds.
     */
    private static final int LOOP_DURATION = 15000;

    private static final int THUNDER_REFRESH = 1;

    /**
     * Set by stopRefreshTimer so that any THUNDER_REFRESH still delivered returns without
     * refreshing or rescheduling; startRefreshTimer clears it.
     */
    private boolean isLoopStop = false;

    public RankDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_rank);
        lineContribute = findViewById(R.id.line_rank_contribution);
        lineCharm = findViewById(R.id.line_rank_charm);

        // The list views are created in code rather than found in the layout; the pager adapter
        // attaches them to the ViewPager.
        rankContributeListView = new RankContributeListView(getContext(), null);
        rankCharmListView = new RankCharmListView(getContext(), null);
        rankThunderListView = new RankThunderListView(getContext(), null);

        rankViewPager = (SwipeControllableViewPager) findViewById(R.id.vp_rank);
        // With only two pages, a limit of 2 keeps both list views attached while the user switches
        // between them.
        rankViewPager.setOffscreenPageLimit(2);
        mAdapter = new RankPagerAdapter();
        rankViewPager.setAdapter(mAdapter);
        rankViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The mode is read on each selection, so tab statistics follow the model's current
                // state rather than its state at creation.
                boolean throwThunderMode = GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode();

                // Page 0 gets a 2x-density underline under the first tab and a 1x grey one under
                // the charm tab; for example, density 3.0 gives 6 px against 3 px.
                if (position == 0) {
                    if (throwThunderMode) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_BillBoardVictoryTab");
                    }

                    rankContribute = true;
                    FrameLayout.LayoutParams contributeLP = (FrameLayout.LayoutParams) lineContribute.getLayoutParams();
                    contributeLP.height = (int) (2 * GlobalAppManager.mScreenDensity);
                    lineContribute.setLayoutParams(contributeLP);
                    lineContribute.setBackgroundColor(getContext().getResources().getColor(R.color.primary_color));
                    FrameLayout.LayoutParams charmLP = (FrameLayout.LayoutParams) lineCharm.getLayoutParams();
                    charmLP.height = (int) (1 * GlobalAppManager.mScreenDensity);
                    lineCharm.setLayoutParams(charmLP);
                    lineCharm.setBackgroundColor(Color.parseColor("#ffd3d3d3"));

                } else {
                    if (throwThunderMode) {
                        StatisticsLogic.getInstance().reportEvent("ThunderAct_BillBoardCharmTab");
                    }

                    rankContribute = false;
                    FrameLayout.LayoutParams contributeLP = (FrameLayout.LayoutParams) lineContribute.getLayoutParams();
                    contributeLP.height = (int) (1 * GlobalAppManager.mScreenDensity);
                    lineContribute.setLayoutParams(contributeLP);
                    lineContribute.setBackgroundColor(Color.parseColor("#ffd3d3d3"));
                    FrameLayout.LayoutParams charmLP = (FrameLayout.LayoutParams) lineCharm.getLayoutParams();
                    charmLP.height = (int) (2 * GlobalAppManager.mScreenDensity);
                    lineCharm.setLayoutParams(charmLP);
                    // The charm tab's selected underline uses Color.RED, while the first tab uses
                    // the primary_color resource.
                    lineCharm.setBackgroundColor(Color.RED);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.tv_rank_contribution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if page 0 is already selected. Otherwise it switches pages, and
                // onPageSelected then restyles the underlines and sets the flag again.
                if (rankContribute) {
                    return;
                }

                rankContribute = true;

                rankViewPager.setCurrentItem(0);
            }
        });
        findViewById(R.id.tv_rank_charm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rankContribute) {
                    return;
                }

                rankContribute = false;

                rankViewPager.setCurrentItem(1);
            }
        });

        // Tapping view_top closes the dialog.
        findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Same view as tv_rank_contribution; onStart swaps its text between the thunder and
        // contribution titles.
        contributeTV = (TextView) findViewById(R.id.tv_rank_contribution);
    }

    /**
     * Clears the stop flag and schedules the first THUNDER_REFRESH after LOOP_DURATION; the
     * handler schedules each later one itself.
     */
    void startRefreshTimer() {

        isLoopStop = false;

        Message message = Message.obtain();
        message.what = THUNDER_REFRESH;
        mRefreshLooper.sendMessageDelayed(message, LOOP_DURATION);
    }

    /**
     * Removes the queued refresh, and the flag makes the handler ignore any THUNDER_REFRESH that
     * still arrives.
     */
    void stopRefreshTimer() {
        isLoopStop = true;
        mRefreshLooper.removeMessages(THUNDER_REFRESH);
    }

    @Override
    public void show() {

        // requestFeature is only allowed before the decor view exists, so it is skipped once
        // peekDecorView returns one, for example when the dialog is shown a second time.
        Window window = getWindow();
        if (window.peekDecorView() == null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is sized to the app-wide screen width and height before super.show so that it
        // opens at full screen.
        layoutParams.width = GlobalAppManager.mScreenWidth;
        layoutParams.height = GlobalAppManager.mScreenHeight;
        window.setAttributes(layoutParams);
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on each show, so the first page and the refresh loop are re-evaluated against
        // the current mode every time.
        boolean throwThunderMode = GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode();
        if (throwThunderMode) {

            StatisticsLogic.getInstance().reportEvent("ThunderAct_BillBoardEntrance");

            contributeTV.setText(R.string.rank_thunder);

            // The first start fills the list. Later starts rebuild it only when index 0 has the
            // wrong type, for example after the mode switched from contribution to thunder, so the
            // existing views are reused otherwise.
            if (FP.empty(mDataList)) {
                mDataList.add(rankThunderListView);
                mDataList.add(rankCharmListView);
            } else {
                if (!(mDataList.get(0) instanceof RankThunderListView)) {
                    mDataList.clear();
                    mDataList.add(rankThunderListView);
                    mDataList.add(rankCharmListView);
                }
            }

        } else {
            contributeTV.setText(R.string.rank_contribution);

            if (FP.empty(mDataList)) {
                mDataList.add(rankContributeListView);
                mDataList.add(rankCharmListView);
            } else {
                if (!(mDataList.get(0) instanceof RankContributeListView)) {
                    mDataList.clear();
                    mDataList.add(rankContributeListView);
                    mDataList.add(rankCharmListView);
                }
            }
        }

        // getItemPosition returns POSITION_NONE for a view no longer in mDataList, so this call
        // makes the pager replace a swapped first page instead of keeping the old view.
        mAdapter.notifyDataSetChanged();

        // The periodic refresh runs only in thunder mode; in any other mode a loop left over from
        // an earlier show is stopped.
        if (throwThunderMode) {
            startRefreshTimer();
        } else {
            stopRefreshTimer();
        }
    }

    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * constructs the dialog, so refreshes run on that thread.
     */
    Handler mRefreshLooper = new Handler() {

        @Override
        public void handleMessage(Message message) {

            if (isLoopStop) {
                return;
            }

            if (message.what == THUNDER_REFRESH) {

                if (rankThunderListView != null) {
                    if (MLog.isDebuggable()) {
                        MLog.debug(TAG, "rankThunderListView.refresh();");
                    }
                    rankThunderListView.refresh();
                }

                if (rankCharmListView != null) {
                    if (MLog.isDebuggable()) {
                        MLog.debug(TAG, "rankCharmListView.refresh();");
                    }
                    rankCharmListView.refresh();
                }

                // Any other queued THUNDER_REFRESH is removed before the next one is posted, so at
                // most one stays pending and the loop repeats every LOOP_DURATION.
                mRefreshLooper.removeMessages(THUNDER_REFRESH);
                Message message2 = Message.obtain();
                message2.what = THUNDER_REFRESH;
                mRefreshLooper.sendMessageDelayed(message2, LOOP_DURATION);
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();

        // Only the pending refresh is removed and isLoopStop is left unchanged; the next onStart
        // restarts or stops the loop based on the mode.
        mRefreshLooper.removeMessages(THUNDER_REFRESH);
    }

    /**
     * Serves the views in mDataList directly as pager pages. Each page object is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    class RankPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VLListView view = mDataList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Looks up the position by identity in mDataList. For example, after a swap from
            // contribution to thunder the old contribution view gives -1, which maps to
            // POSITION_NONE, so the pager destroys it.
            int index = mDataList.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
