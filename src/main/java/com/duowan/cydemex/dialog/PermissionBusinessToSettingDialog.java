/*
 * Lists permissions and offers to open the settings screen or cancel. setPermission stores the
 * permission names. onCreateView inflates the layout, adds one row for each permission that has
 * item text, and picks the header tip depending on whether any row was added. Both buttons dismiss
 * the dialog before calling the matching Listener method.
 */
package com.duowan.cydemex.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.permission.PermissionTips;
import com.duowan.cydemex.util.FP;

import org.jetbrains.annotations.NotNull;

public class PermissionBusinessToSettingDialog extends BaseDialog {
    private static final String TAG = "PermissionToSettingDial";
    private TextView mMiniTip;
    private LinearLayout mPermissionContainer;
    Listener simpleActionListener;
    private String[] permissions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_to_setting, container, false);
        // Fixes the width from a dimension resource and lets the height follow the content.
        view.setLayoutParams(new RelativeLayout.LayoutParams((int)getContext().getResources().getDimension(R.dimen.common_wrapper_dialog_width_middle), ViewGroup.LayoutParams.WRAP_CONTENT));
        mMiniTip = view.findViewById(R.id.text_mini_tip);
        mPermissionContainer = view.findViewById(R.id.permission_container);
        view.findViewById(R.id.bt_open_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so it closes even when no listener is set.
                dismiss();
                if (simpleActionListener != null) {
                    simpleActionListener.onClickSetting();
                }
            }
        });


        view.findViewById(com.duowan.cydemex.activityui.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (simpleActionListener != null) {
                    simpleActionListener.onClickCancel();
                }
            }
        });
        // A back press cannot close it; one of the two buttons must be used.
        setCancelable(false);
        // Order matters: showMiniTip counts the rows added here to choose its text.
        addPermissionItem();
        showMiniTip();
        return view;
    }

    /**
     * Clears old rows first, so rows do not pile up if the view is created again. A null or empty
     * permission array leaves the container empty, and permissions without item text are skipped.
     */
    private void addPermissionItem() {
        if (mPermissionContainer == null || mContext == null) {
            return;
        }
        mPermissionContainer.removeAllViews();
        if (FP.empty(permissions)) {
            return;
        }
        for (String permission : permissions) {
            String xmlItem = PermissionTips.Companion.getXmlItem(permission);
            if (!TextUtils.isEmpty(xmlItem)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.permission_item, null);
                TextView permissionName = view.findViewById(R.id.permission_name);
                permissionName.setText(xmlItem);
                String permissionBusinessTip = PermissionTips.Companion.getBusinessTip(permission);
                TextView permissionBusinessTv = view.findViewById(R.id.permission_business_tip);
                permissionBusinessTv.setText(permissionBusinessTip);
                mPermissionContainer.addView(view);
            }
        }
    }

    private void showMiniTip() {
        if (mMiniTip == null || mPermissionContainer == null || mContext == null || mContext.getResources() == null) {
            return;
        }
        // No rows means no permission had item text, so the fallback tip is shown.
        if (mPermissionContainer.getChildCount() == 0) {
            mMiniTip.setText(mContext.getResources().getString(R.string.dialog_permission_request_tip_backup));
        } else {
            mMiniTip.setText(mContext.getResources().getString(R.string.dialog_permission_request_tip));
        }
    }




    public PermissionBusinessToSettingDialog setOnActionListener(Listener listener) {
        simpleActionListener = listener;
        return this;
    }

    @NotNull
    public PermissionBusinessToSettingDialog setPermission(String[] permissions){
        this.permissions = permissions;
        return this;
    }

    public interface Listener {
        public void onClickSetting();
        public void onClickCancel();
    }
}
