// Stand-in for the host program's real-name dialog (com.yy.mobile.plugin.homepage): the host is
// not rebuilt, so this is only the type that the real-name API hands out.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public class RealNameDialog {
}
