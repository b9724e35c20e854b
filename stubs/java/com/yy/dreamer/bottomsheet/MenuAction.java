// Stand-in for the platform bottom sheet's menu entry with a click (com.yy.dreamer.bottomsheet);
// subclasses do the work in onClick and tell the sheet through the callback whether to close.
package com.yy.dreamer.bottomsheet;

public class MenuAction extends OpenCloseClickAction {
}
