// Stand-in for the platform bottom sheet's entry (com.yy.dreamer.bottomsheet): the entries the
// room's menus hand to the sheet; the sheet itself belongs to the host and is not rebuilt.
package com.yy.dreamer.bottomsheet;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yy.dreamer.bottomsheet.model.MenuInfo;

public class ActionItem {

    public interface DialogClickListener {
        void onClick();
    }

    private MenuInfo data = new MenuInfo();

    public ActionItem() {
    }

    public ActionItem(String menuName, DialogClickListener listener) {
        data = new MenuInfo(menuName, 0);
    }

    public MenuInfo getData() {
        return data;
    }

    public void setData(MenuInfo data) {
        this.data = data;
    }

    /** A tap on the entry; the sheet closes when the callback says so. */
    public void onClick(Context context, FragmentManager fragmentManager, DismissCallback callback) {
    }
}
