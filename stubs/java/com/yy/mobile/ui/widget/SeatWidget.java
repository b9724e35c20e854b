// Stand-in for the host UI SDK's seat widget type: a marker for views that show one seat.
package com.yy.mobile.ui.widget;

public interface SeatWidget {
}
