/*
 * Compound view that shows the contributor list on a data card. Callers set a
 * ContributorListListener, then pass raw ranking items to setDataSource. A ContributorDataProvider
 * maps the items to ContributorDataWrapper lists, which are handed to the listener on the main
 * thread, either at once or through a posted task. Only the newest list is applied, and the last
 * one is kept for refresh. Detaching from the window cancels any pending task and resets the
 * listener.
 */
package com.fenvalor.contributor;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.LogFacade;

import com.duowan.cydemex.R;
import com.cydemex.mobile.util.MainHandler;

import java.util.List;

public class DataCardContributorContainer extends RelativeLayout {

    private RelativeLayout contributorContainer;
    private ContributorListListener layoutManager = null;
    private ContributorDataProvider dataSourceMapper = new DefaultContributorDataSourceTransformerFacade();

    /**
     * The task posted from a background thread that may not have run yet; it is kept so it can be
     * removed.
     */
    private DataSourceTask pendingTask;
    private ContributorItemFactory itemFactory;
    private androidx.fragment.app.FragmentManager fragmentManager;
    private ContributorStyle style;
    /**
     * Kept so refresh can apply the same list again.
     */
    private List<ContributorRankListItemWrapper> lastDataSource;

    public DataCardContributorContainer(@NonNull Context context) {
        this(context, null);
    }

    public DataCardContributorContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataCardContributorContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cydemex_housepart_datacard_contributors, this, true);
        contributorContainer = (RelativeLayout) findViewById(R.id.cydemex_contributor_container);
    }

    /**
     * layoutManager is dereferenced without a check, so setContributorLayoutManager must be called
     * before this view is released or detached.
     */
    public void onRelease() {
        LogFacade.info("DataCardContributorContainer", "onRelease");
        layoutManager.reset();
        if (pendingTask != null) {
            MainHandler.removeCallbacks(pendingTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogFacade.info("DataCardContributorContainer", "onDetachedFromWindow");
        onRelease();
    }

    /**
     * Required before setDataSource, refresh or onRelease, because each of them calls the listener
     * directly.
     */
    public void setContributorLayoutManager(@NonNull ContributorListListener manager) {
        this.layoutManager = manager;
    }

    public void setItemFactory(ContributorItemFactory factory) {
        this.itemFactory = factory;
    }

    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Empties the list (the card is reused for another user). */
    public void reset() {
        if (layoutManager != null) {
            layoutManager.reset();
        }
    }

    public void setStyle(ContributorStyle style) { this.style = style; }
    /**
     * Does nothing until setDataSource has been called at least once.
     */
    public void refresh() { if (lastDataSource != null) setDataSource(lastDataSource); }
    public void setDataSource(List<ContributorRankListItemWrapper> dataSource) {
        LogFacade.info("DataCardContributorContainer", "setDataSource");
        lastDataSource = dataSource;
        // Any earlier task that has not run yet is cancelled, so only the newest list is applied.
        if (pendingTask != null) {
            MainHandler.removeCallbacks(pendingTask);
        }
        // On the main thread the list is mapped and applied at once. From any other thread a new
        // task is posted instead, so both the mapping and the listener call run on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            List<ContributorHolder.ContributorDataWrapper> contributorDataWrappers = dataSourceMapper.getDataSource(dataSource);
            layoutManager.onListChanged(contributorDataWrappers);
        } else {
            pendingTask = new DataSourceTask();
            pendingTask.dataSource = dataSource;
            MainHandler.runOnUiThread(pendingTask);
        }
    }

    /**
     * As a non-static inner class it reads dataSourceMapper and layoutManager when it runs, not
     * when it is posted.
     */
    class DataSourceTask implements Runnable {
        List dataSource;

        @Override
        public void run() {
            List<ContributorHolder.ContributorDataWrapper> contributorDataWrappers = dataSourceMapper.getDataSource(dataSource);
            layoutManager.onListChanged(contributorDataWrappers);
        }
    }
}
