/*
 * Connects FavouriteChannelHolder to its item layout for Butter Knife. The constructor finds each
 * required view in source, stores it in the holder's fields and routes taps on the main container
 * to the holder's onClick. unbind reverses all of that and may run only once per instance, because
 * it clears target and a second call throws.
 */
package com.duowan.cydemex.misc.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;

public class FavouriteChannelHolder_ViewBinding implements Unbinder {
    private FavouriteChannelHolder target;

    /**
     * Keeps the container view apart from the holder so unbind can still remove its click listener
     * after the holder's field is cleared.
     */
    private View miscFavouriteListItemMainContainerView;

    @UiThread
    public FavouriteChannelHolder_ViewBinding(final FavouriteChannelHolder target, View source) {
        this.target = target;

        View view;
        target.miscFavouriteListHead = Utils.findRequiredViewAsType(source, R.id.miscFavouriteListHead, "field 'miscFavouriteListHead'", ImageView.class);
        target.miscFavouriteRoomName = Utils.findRequiredViewAsType(source, R.id.miscFavouriteRoomName, "field 'miscFavouriteRoomName'", TextView.class);
        target.miscFavouriteListId = Utils.findRequiredViewAsType(source, R.id.miscFavouriteListId, "field 'miscFavouriteListId'", TextView.class);
        target.miscFavouriteListPeople = Utils.findRequiredViewAsType(source, R.id.miscFavouriteListPeople, "field 'miscFavouriteListPeople'", TextView.class);
        view = Utils.findRequiredView(source, R.id.miscFavouriteListItemMainContainer, "field 'miscFavouriteListItemMainContainer' and method 'onClick'");
        target.miscFavouriteListItemMainContainer = Utils.castView(view, R.id.miscFavouriteListItemMainContainer, "field 'miscFavouriteListItemMainContainer'", LinearLayout.class);
        miscFavouriteListItemMainContainerView = view;
        // The debouncing listener drops a repeated click that arrives before it has been
        // re-enabled on the main thread, so quick double taps do not open the channel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FavouriteChannelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miscFavouriteListHead = null;
        target.miscFavouriteRoomName = null;
        target.miscFavouriteListId = null;
        target.miscFavouriteListPeople = null;
        target.miscFavouriteListItemMainContainer = null;

        // Removing the listener stops later taps from calling onClick on a holder whose view
        // fields are now null.
        miscFavouriteListItemMainContainerView.setOnClickListener(null);
        miscFavouriteListItemMainContainerView = null;
    }
}
