/*
 * Connects RxBus events to the category fragment's handlers. bindEvent runs its body once while
 * the invoke flag is false: it sets the flag, stores the fragment and subscribes the shared
 * mProjectConsumer to four event types, keeping every subscription in mSniperDisposableList.
 * projectEventConsume checks the same flag and then hands the event to the fragment method that
 * matches its class.
 */
package com.duowan.cydemex.home.category;

import com.duowan.yylove.home.category.event.CategoryHotTabMoreRecoment_EventArgs;
import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs;
import com.duowan.yylove.home.event.InsertRecommendDataEvent;
import com.duowan.yylove.home.event.InsertWeekRankDataEvent;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class CategoryContentFragment$$EventBinder extends EventProxy<CategoryContentFragment> {

	@Override
	public void projectEventConsume(Object arg) {
		// Events that arrive while the flag is false are dropped and never reach the fragment.
		if (!this.invoke.get())
			return;

		// These checks are separate ifs rather than else-ifs, so an object matching several types
		// would reach several handlers.
		if (arg instanceof DiscoverCallback_OnDiscoverContentResult_EventArgs) {
			this.target.onDiscoverContentResult((DiscoverCallback_OnDiscoverContentResult_EventArgs) arg);
		}

		if (arg instanceof CategoryHotTabMoreRecoment_EventArgs) {
			this.target.onHotTabMoreRecommendResult((CategoryHotTabMoreRecoment_EventArgs) arg);
		}

		if (arg instanceof InsertWeekRankDataEvent) {
			this.target.onInsertWeekRankDataEvent((InsertWeekRankDataEvent) arg);
		}

		if (arg instanceof InsertRecommendDataEvent) {
			this.target.onInsertRecommendDataEvent((InsertRecommendDataEvent) arg);
		}

	}

	@Override
	public void bindEvent(Object target) {
		// compareAndSet makes repeated calls no-ops while the flag stays true, so rebinding does
		// not add duplicate subscriptions.
		if (this.invoke.compareAndSet(false, true)) {
			this.target = (CategoryContentFragment) target;

			this.mSniperDisposableList.add(RxBus.getDefault().register(DiscoverCallback_OnDiscoverContentResult_EventArgs.class, true).subscribe(mProjectConsumer));
			this.mSniperDisposableList.add(RxBus.getDefault().register(CategoryHotTabMoreRecoment_EventArgs.class, true).subscribe(mProjectConsumer));
			this.mSniperDisposableList.add(RxBus.getDefault().register(InsertWeekRankDataEvent.class, true).subscribe(mProjectConsumer));
			this.mSniperDisposableList.add(RxBus.getDefault().register(InsertRecommendDataEvent.class, true).subscribe(mProjectConsumer));

		}
	}

}
