// Stand-in for the platform SDK's base fragment (com.yy.mobile.ui) that its web view and title
// fragments extend.
package com.yy.mobile.ui;

import androidx.fragment.app.Fragment;

public class BaseLinkFragment extends Fragment {
}
