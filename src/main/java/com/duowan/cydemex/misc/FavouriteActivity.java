/*
 * Hosts the favourite channels screen: a back button that finishes the activity and a
 * FavouriteChannelFragment placed in the content container.
 */
package com.duowan.cydemex.misc;

import android.os.Bundle;
import android.widget.ImageButton;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.misc.fragment.FavouriteChannelFragment;

public class FavouriteActivity extends MakeFriendsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        disablePreDraw = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        ImageButton backButton = (ImageButton) this.findViewById(R.id.favourite_back_bt);
        backButton.setOnClickListener(new FavouriteBackClickListener(this));

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy. commitNow attaches it before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.favourite_conternt_fragment, new FavouriteChannelFragment()).commitNow();
        }
    }
}
