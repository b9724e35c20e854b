// Stand-in for the host's user card (com.yy.dreamer.usercard): a bottom button of the user
// userId; by default a label with its text.
package com.yy.dreamer.usercard.entity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class UserCardBottomItem extends BottomItem {
    protected final long userId;
    protected final Object extra;

    public UserCardBottomItem(long userId) {
        this(userId, null);
    }

    public UserCardBottomItem(long userId, Object extra) {
        this.userId = userId;
        this.extra = extra;
    }

    @Override
    public int getItemType() {
        return UserCardBottomExtInfoType.TEXT.ordinal();
    }

    @Override
    public View getView(Context ctx) {
        TextView label = new TextView(ctx);
        label.setGravity(Gravity.CENTER);
        label.setText(getText());
        return label;
    }
}
