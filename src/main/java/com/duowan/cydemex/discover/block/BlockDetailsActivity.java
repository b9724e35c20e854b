/*
 * Shows one block's details screen. It reads the block id from the launch intent, asks
 * BlockDetailsPresenter for the details, and fills a header and a two-column grid of entries from
 * the result. The loading animator switches between loading, empty, fail and content states, and a
 * tap on the fail view retries when the id is positive. Scrolling the app bar fades in a white
 * toolbar and title. Fields missing from the result fall back to bundled images and texts chosen
 * by id.
 */
package com.duowan.cydemex.discover.block;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.FixedGridLayoutManager;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BlockDetailsActivity extends BaseActivity implements BlockDetailsView {

    /**
     * Intent extra key for the block id; if it is absent, the id becomes 0.
     */
    public static final String BLOCK_TYPE = "BLOCK_TYPE";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_block_details_play_bg)
    ImageView mIvBlockDetailsPlayBg;
    @BindView(R.id.iv_block_details_play_back)
    ImageView mIvBlockDetailsPlayBack;
    @BindView(R.id.iv_block_details_play_icon)
    ImageView mIvBlockDetailsPlayIcon;
    @BindView(R.id.tv_block_details_play_name)
    TextView mTvBlockDetailsPlayName;
    @BindView(R.id.tv_block_details_play_introduce)
    TextView mTvBlockDetailsPlayIntroduce;
    @BindView(R.id.tv_block_details_play_introduce2)
    TextView mTvBlockDetailsPlayIntroduce2;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.app_tool_bar)
    Toolbar mAppToolBar;
    @BindView(R.id.ll_title_content)
    View mLLTitleContent;
    @BindView(R.id.view_content)
    MyLoadingAnimator mViewContent;

    private BlockDetailsPresenter mBlockDetailsPresenter;

    private Context mContext;

    private RecyclerView mRecyclerView;
    private BaseRecyclerAdapter mRecyclerAdapter;

    private int mBlockId;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        mBlockDetailsPresenter = new BlockDetailsPresenter(this);
        // With id 0, the first query below still runs, but a retry from the fail view is skipped.
        mBlockId = getIntent().getIntExtra(BLOCK_TYPE, 0);
    }

    @Override
    protected void initViews() {
        mContext = this;
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction: offset 0 gives 0 and offset -totalScrollRange gives 1. For
                // example, a range of 300 and an offset of -150 give 0.5, a half-faded toolbar and
                // title.
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                mAppToolBar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white),
                        alpha));
                mLLTitleContent.setAlpha(alpha);
            }
        });
        mRecyclerView = (RecyclerView) mViewContent.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        mRecyclerAdapter = new BaseRecyclerAdapter(this);
        // Two entries per row.
        FixedGridLayoutManager gridLayoutManager = new FixedGridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.registerHolder(BlockDetailsItemHolder.class, R.layout.item_discover_content);

        // Shown before the query so the screen has a state until a callback arrives.
        mViewContent.showLoadingView();
        mViewContent.getFailView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBlockId > 0) {
                    mBlockDetailsPresenter.queryBlockDetails(mBlockId);
                }
            }
        });

        mBlockDetailsPresenter.queryBlockDetails(mBlockId);
        // Ids 1 and 2 each report their own page event code; any other id reports nothing.
        if (mBlockId == 1) {
            WellatoStatisticUtil.reportEventIdByDiscPage("1003");
        } else if (mBlockId == 2) {
            WellatoStatisticUtil.reportEventIdByDiscPage("1004");
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_block_details;
    }

    @Override
    public void onQuerySuccess(@Nullable BlockDetailsData res) {
        // A null result is shown as the empty state.
        if (res == null) {
            mViewContent.showEmptyView();
            return;
        }

        String bgUrl = res.getUrl();
        int id = res.getId();
        // With no background URL, a bundled image is picked by id: 2 gets the turntable image, and
        // 1 or any other id gets the hats image. The icon below follows the same rule.
        if (FP.empty(bgUrl)) {
            if (id == 1) {
                mIvBlockDetailsPlayBg.setImageResource(R.drawable.bg_hats);
            } else if (id == 2) {
                mIvBlockDetailsPlayBg.setImageResource(R.drawable.bg_turntable);
            } else {
                mIvBlockDetailsPlayBg.setImageResource(R.drawable.bg_hats);
            }

        } else {
            Image.load(bgUrl, mIvBlockDetailsPlayBg);
        }
        String icon = res.getIcon();
        if (FP.empty(icon)) {
            if (id == 1) {
                mIvBlockDetailsPlayIcon.setImageResource(R.drawable.icon_hats);
            } else if (id == 2) {
                mIvBlockDetailsPlayIcon.setImageResource(R.drawable.icon_turntable);
            } else {
                mIvBlockDetailsPlayIcon.setImageResource(R.drawable.icon_hats);
            }
        } else {
            Image.load(icon, mIvBlockDetailsPlayIcon);
        }
        // A fallback title is chosen by id, and the header and toolbar title both get it.
        String title = res.getTitle();
        if (FP.empty(title)) {
            if (id == 1) {
                mTvBlockDetailsPlayName.setText("紫水晶抽奖");
                mTvTitle.setText("紫水晶抽奖");
            } else if (id == 2) {
                mTvBlockDetailsPlayName.setText("帽子王玩法");
                mTvTitle.setText("帽子王玩法");
            } else {
                mTvBlockDetailsPlayName.setText("活动抽奖");
                mTvTitle.setText("活动抽奖");
            }
        } else {
            mTvBlockDetailsPlayName.setText(title);
            mTvTitle.setText(title);
        }
        // With no description, id 2 gets its own pair of lines and every other id gets the default
        // pair.
        String desc = res.getDesc();
        if (FP.empty(desc)) {
            if (id == 2) {
                mTvBlockDetailsPlayIntroduce.setText("帽子猜猜猜，最高可获8倍帽子礼物");
                mTvBlockDetailsPlayIntroduce2.setText("还有机会获得道光、流星雨等稀有礼物");
            }else {
                mTvBlockDetailsPlayIntroduce.setText("稀有礼物抽抽乐");
                mTvBlockDetailsPlayIntroduce2.setText("更有价值1888W的永恒之翼大奖等你拿");
            }
        } else {
            // The pattern matches a literal backslash followed by n, not a newline, so "A\nB"
            // written with a real backslash gives ["A", "B"]. Any number of parts other than two
            // falls back to the default pair.
            String[] strings = desc.split("\\\\n");
            if (strings.length == 2) {
                mTvBlockDetailsPlayIntroduce.setText(strings[0]);
                mTvBlockDetailsPlayIntroduce2.setText(strings[1]);
            } else {
                mTvBlockDetailsPlayIntroduce.setText("稀有礼物抽抽乐");
                mTvBlockDetailsPlayIntroduce2.setText("更有价值1888W的永恒之翼大奖等你拿");
            }
        }
        // Each entry gets the block id before the list goes to the adapter. An empty or null list
        // shows the empty state, even though the header is already filled.
        List<BlockDetailsData.CompereListBean> compereList = res.getCompereList();
        if (FP.empty(compereList)) {
            mViewContent.showEmptyView();
            return;
        } else {
            for (BlockDetailsData.CompereListBean data : compereList) {
                data.setBlockId(id);
            }
            mRecyclerAdapter.setData(compereList);
            mViewContent.showContentView();
        }


    }

    @Override
    public void onQueryFail() {
        mViewContent.showFailView();
    }

    /**
     * Keeps the red, green and blue and scales the colour's own alpha by fraction; for alpha 255
     * and fraction 0.5 the result has alpha 127 after truncation.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @OnClick({R.id.iv_back, R.id.iv_block_details_play_back})
    public void onViewClicked(View view) {
        // Both back buttons just close the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_block_details_play_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a query answered after the screen closed goes nowhere
        mBlockDetailsPresenter.onDetachView();
    }
}
