// Stand-in for the host room template's popup component (com.yy.mobile.ui.basicchanneltemplate): a
// component shown over the room as a dialog fragment.
package com.yy.mobile.ui.basicchanneltemplate.component;

import androidx.fragment.app.DialogFragment;

public class PopupComponent extends DialogFragment {
}
