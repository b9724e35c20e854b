/*
 * Long-click handler that opens a context menu with a single save-photo entry; the viewer activity
 * is set as the receiver of the item click.
 */
package com.duowan.cydemex.photo;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.ContextMenuDialog;

class MultiPhotoViewerActivity$3
    implements android.view.View.OnLongClickListener
{

    public boolean onLongClick(View view)
    {
        ContextMenuDialog.Builder builder = new ContextMenuDialog.Builder();
        // The value 1 equals the activity's MENU_SAVE constant.
        builder.addItem(new ContextMenuDialog.Item(activity.getString(R.string.save_photo), 1));
        builder.setItemClick(activity);
        ContextMenuDialog contextMenuDialog = builder.build();
        contextMenuDialog.show(activity);
        // Returning true marks the long press as handled.
        return true;
    }

    MultiPhotoViewerActivity$3(MultiPhotoViewerActivity activity)
    {
        this.activity = activity;
    }

    final MultiPhotoViewerActivity activity;
}
