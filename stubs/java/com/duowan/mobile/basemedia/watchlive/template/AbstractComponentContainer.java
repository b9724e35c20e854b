// Stand-in for the live host's room container fragment (com.duowan.mobile.basemedia.watchlive.template):
// the fragment whose view holds the room's component layers.
package com.duowan.mobile.basemedia.watchlive.template;

import androidx.fragment.app.Fragment;

public abstract class AbstractComponentContainer extends Fragment {
}
