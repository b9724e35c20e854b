/*
 * Shows a dialog that lists the permissions the app lacks and offers a button that leads to the
 * settings page. Callers pass the permission array through setPermission, and optionally a
 * Listener through setOnActionListener, before the view is built, because onCreateView reads the
 * array straight away. onCreateView inflates the layout, fixes its width and wires the settings
 * button. It then adds one row for each permission that has tip text, and picks the tip string
 * from how many rows were added.
 */
package com.duowan.yylove.dialog;

import com.duowan.cydemex.dialog.BaseDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.permission.PermissionTips;

import org.jetbrains.annotations.NotNull;

/**
 * app内部缺少权限时提示需要跳转到设置页
 */
public class PermissionToSettingDialog extends BaseDialog {

    private static final String TAG = "PermissionToSettingDial";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.dialog_permission_to_setting, container, false);
        // The width comes from a dimension resource and the height wraps the content; the int cast
        // drops any fraction of a pixel.
        RelativeLayout.LayoutParams lp = (new RelativeLayout.LayoutParams((int) getContext().getResources().getDimension(R.dimen.engagement_compere_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setLayoutParams(lp);

        mMiniTip = content.findViewById(R.id.text_mini_tip);
        mPermissionContainer = content.findViewById(R.id.permission_container);

        content.findViewById(R.id.bt_open_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener runs after it has closed, and
                // only when a listener was set.
                PermissionToSettingDialog.this.dismiss();
                if (simpleActionListener != null) {
                    simpleActionListener.onClickSetting();
                }
            }
        });

        // Back presses and outside taps cannot close the dialog, so the settings button is the
        // only way out wired here.
        this.setCancelable(false);

        addPermissionItem();
        // Must run after addPermissionItem, because the tip it chooses depends on the row count
        // that call leaves in the container.
        showMiniTip();

        return content;
    }

    private void addPermissionItem() {
        if (mPermissionContainer == null || mContext == null) {
            return;
        }
        // Clearing first stops rows from doubling if the view is built again.
        mPermissionContainer.removeAllViews();
        for (String permission : permissions) {
            String xmlItem = PermissionTips.Companion.getXmlItem(permission);
            // Permissions with no tip text are skipped, so the container can end up with fewer
            // rows than the array has entries.
            if (TextUtils.isEmpty(xmlItem)) {
                continue;
            }
            View item = LayoutInflater.from(mContext).inflate(R.layout.permission_item, null);
            TextView tv = item.findViewById(R.id.permission_name);
            tv.setText(xmlItem);
            mPermissionContainer.addView(item);
        }

    }

    private void showMiniTip() {
        if (mMiniTip == null || mPermissionContainer == null || mContext == null) {
            return;
        }
        Resources resources = mContext.getResources();
        if (resources == null) {
            return;
        }
        int childCount = mPermissionContainer.getChildCount();
        // With zero rows, for example when every permission lacked tip text, the backup tip string
        // is shown instead.
        if (childCount == 0) {
            mMiniTip.setText(mContext.getResources().getString(R.string.dialog_permission_request_tip_backup));
        } else {
            mMiniTip.setText(mContext.getResources().getString(R.string.dialog_permission_request_tip));
        }

    }

    private TextView mMiniTip;
    private LinearLayout mPermissionContainer;



    public static interface Listener {
        void onClickSetting();
    }
    private String[] permissions;

    Listener simpleActionListener;
    public PermissionToSettingDialog setOnActionListener(Listener listener) {
        this.simpleActionListener = listener;
        return this;
    }

    @NotNull
    public PermissionToSettingDialog setPermission(String[] permissions) {
        this.permissions=permissions;
        return this;
    }

}
