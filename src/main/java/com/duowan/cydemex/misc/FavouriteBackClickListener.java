/*
 * Click listener for the favourites back button; it finishes the FavouriteActivity passed in.
 */
package com.duowan.cydemex.misc;

import android.view.View;

class FavouriteBackClickListener implements View.OnClickListener {
    final FavouriteActivity activity;

    FavouriteBackClickListener(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
