// Stand-in for the live host's popup component (basicchanneltemplate.component.PopupComponent): a
// dialog fragment that room components show over the room and dismiss.
package com.yy.mobile.ui.basicchanneltemplate.component;

import androidx.fragment.app.DialogFragment;

public class PopupComponent extends DialogFragment {
}
