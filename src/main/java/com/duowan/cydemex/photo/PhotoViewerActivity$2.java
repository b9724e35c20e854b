/*
 * Long-press handler that shows a context menu with one save-photo entry and makes the viewer
 * activity the receiver of the item click. The value 1 equals the activity's MENU_SAVE constant.
 */
package com.duowan.cydemex.photo;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.ContextMenuDialog;

class PhotoViewerActivity$2
    implements android.view.View.OnLongClickListener
{

    public boolean onLongClick(View view)
    {
        ContextMenuDialog.Builder builder = new ContextMenuDialog.Builder();
        builder.addItem(new ContextMenuDialog.Item(activity.getString(R.string.save_photo), 1));
        builder.setItemClick(activity);
        ContextMenuDialog contextMenuDialog = builder.build();
        contextMenuDialog.show(activity);
        // Returning true marks the long press as handled.
        return true;
    }

    PhotoViewerActivity$2(PhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final PhotoViewerActivity activity;
}
