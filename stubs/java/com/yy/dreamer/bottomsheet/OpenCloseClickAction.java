// Stand-in for the platform bottom sheet's clickable entry (com.yy.dreamer.bottomsheet).
package com.yy.dreamer.bottomsheet;

public class OpenCloseClickAction extends ActionItem {
}
