package com.duowan.yylove.seatAnim.viewmaker;

import android.view.View;

import com.cydemex.mobile.seal.SealView;

/**
 * Builds the view that a seat shows for a while (such as a seal image) for SeatAnimController,
 * which adds it to the seat and removes it later.
 */
public abstract class ViewMaker implements SealView {

    public interface BuildViewCallback extends SealView.BuildCallback {
    }

    public abstract void buildView(BuildViewCallback callback);

    @Override
    public void buildView(final SealView.BuildCallback callback) {
        buildView(new BuildViewCallback() {
            @Override
            public void onSuc(View rootView) {
                callback.onSuc(rootView);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }
}
