/*
 * Shows a captured screen with a single tag pin, gathers the tag's description, type, priority and
 * assignee from a TagEditFragment, then zips the log directory and uploads a bug report. Creating
 * the view registers a receiver for confirm and cancel broadcasts and pushes the tag editor at
 * once. The editor's result comes back through onPop, which creates the tag and calls onConfirm,
 * which calls send. The tagView field is shared by the tag menu dialog and its listeners, while
 * alertDialog keeps at most one discard dialog open. Upload success, upload error and any pop that
 * is not an editor result all start service mode 3 and finish the activity.
 */
package com.duowan.qa.ybug.ui;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.duowan.qa.ybug.AgentImpl;
import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.config.SdkConfig;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.tag.TagCloudView;
import com.duowan.qa.ybug.util.BugJson;
import com.duowan.qa.ybug.util.GlobalVar;
import com.duowan.qa.ybug.util.SystemUiHelper;
import com.duowan.qa.ybug.util.Uploader;
import com.duowan.qa.ybug.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment implements TagCloudView.TagManipulator {
    private static String TAG = ReportFragment.class.getSimpleName();
    /**
     * Request codes passed to pushFragmentToPushStack and matched against packet.code in onPop:
     * 100 creates a new tag at the saved point, 200 updates the tag picked from the menu.
     */
    private static final int REQUEST_BTG_TAG_EDIT = 100;
    private static final int REQUEST_BTG_TAG_UPDATE = 200;

    private ImageView imageView;
    private TagCloudView tagCloudView;
    private TypedArray typedArray;
    private String filePath;
    /**
     * Read from the bundle with a default of 1; here it is only logged and copied into a local.
     */
    private int ori;
    /**
     * System UI flags saved in onCreateView and put back in onDestroy, undoing the full-screen
     * change made in onPop.
     */
    private int uiVisibility;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set from the extras of the confirm broadcast, just before onConfirm runs.
     */
    private String imageWithTag;
    private String logFile;
    private AlertDialog alertDialog;
    /**
     * When non-null, onConfirm hands it the collected tag list.
     */
    private Image image;
    /**
     * Built by onConfirm; send reads only the first entry, so it must hold at least one tag before
     * send runs.
     */
    private ArrayList<Tag> tagArrayList;
    private TagView tagView;
    /**
     * Image list taken from the editor's result bundle under "arrayList" and passed to the
     * uploader unchanged.
     */
    private ArrayList<AlbumFile> imgArrayList;
    /**
     * Position given to addNewTag, kept so onPop can create the tag there once the editor returns.
     */
    private Point point = new Point();
    private BugJson bugJson;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. Upload callbacks send through it so the toast is shown on that thread.
     * Only arg1 0x79 is handled; any other message is ignored.
     */
    private final Handler msgHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0x79:
                    Toast.makeText(getContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreateView(ViewGroup view, Bundle savedInstanceState) {
        // bundle is the inherited argument bundle; when "ori" is missing, ori falls back to 1.
        if (bundle != null) {
            filePath = bundle.getString("file_path");
            ori = bundle.getInt("ori", 1);
        }
        Log.d(TAG, "file path :" + filePath);
        Log.d(TAG, "ori :" + ori);
        int rotation = ori;
        uiVisibility = getKFragmentActivity().getWindow().getDecorView().getSystemUiVisibility();

        // broadcast receiver
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    // Confirm stores the image and log paths and uploads; cancel only opens the
                    // discard dialog. Any other action is ignored.
                    if (SdkConfig.getStringConfirm().equals(action)) {
                        imageWithTag = intent.getStringExtra("image_file");
                        logFile = intent.getStringExtra("log_file");
                        onConfirm();
                    } else if (SdkConfig.getStringCancel().equals(action)) {
                        showCancelDialog();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(SdkConfig.getStringConfirm());
        filter.addAction(SdkConfig.getStringCancel());
        // Registered on the activity rather than the fragment; onDestroy must unregister it with
        // the same activity.
        getKFragmentActivity().registerReceiver(broadcastReceiver, filter);

        ImageView imageBg = (ImageView) view.findViewById(R.id.capturedImage);
        tagCloudView = (TagCloudView) view.findViewById(R.id.tagCloudView);
        imageView = (ImageView) view.findViewById(R.id.pinImage);

        // Fades the captured image in over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageBg, "alpha", 0f, 1f);
        objectAnimator.setDuration(500).setInterpolator(new OvershootInterpolator());
        objectAnimator.start();

        // Opens the tag editor straight away with the pin anchored at 0,0. The tag itself is only
        // created when the editor returns to onPop with REQUEST_BTG_TAG_EDIT.
        addNewTag(0, 0);
    }

    // collect the tags with their positions and upload the report
    private void onConfirm() {
        List<TagView> tagViews = tagCloudView.getTagViews();
        // With no tags there is nothing to report, so a toast is shown and nothing is uploaded.
        if (tagViews.size() < 1) {
            fragmentHelper.showToast(R.string.btg_tag_num_min);
            return;
        }
        ArrayList<Tag> tags = new ArrayList<>();
        for (TagView tagView : tagViews) {
            Point pos = tagView.getAnchorPos();
            Tag tag = tagView.getData();
            // Each tag gets its view's anchor position copied into its coordinates, so the
            // uploaded tag matches where it is drawn.
            tag.setPxAndX(pos.x).setPyAndY(pos.y);
            Log.d(TAG, " tag: " + tag);
            tags.add(tag);
        }
        this.tagArrayList = tags;
        if (this.image != null) {
            this.image.setTags(tagArrayList);
        }
        this.send();
    }

    @Override
    public void onAdd(LifeCyclePacket packet) {
        super.onAdd(packet);
        startService2();
    }

    private void send() {
        // The log directory is zipped into ziptemp/ziplog.zip, under a folder named after the
        // package on external storage.
        String fileName = GlobalVar.singleton().getLogDir();
        String tempDir = Environment.getExternalStorageDirectory() + "/" + getActivity().getPackageName() + "/ziptemp/";
        String filePath = Environment.getExternalStorageDirectory() + "/" + getActivity().getPackageName() + "/ziptemp/ziplog.zip";
        File fileTemp = new File(tempDir);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        File file1 = new File(filePath);
        // An existing archive from an earlier report is deleted and recreated empty before zipping
        // over it.
        if (file1.exists()) {
            file1.delete();
            try {
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fileTemp.exists();
        try {
            ZipUtil.zipFolder(fileName, filePath);
        } catch (Exception e) {
            e.printStackTrace();
            // If zipping fails, the path is cleared, so the report is still sent but with no
            // archive attached.
            filePath = "";
        }
        bugJson = new BugJson();
        bugJson.setmDes(tagArrayList.get(0).getDes());
        // Priority is inverted before upload; for example, priority 1 becomes "4" and priority 4
        // becomes "1".
        bugJson.setmPriority(String.valueOf(5 - tagArrayList.get(0).getPriority()));
        bugJson.setmAssignee(tagArrayList.get(0).getAssignee());
        bugJson.setmReporterMe(GlobalVar.singleton().getReporter());
        BugJson.setsProjectKey(GlobalVar.singleton().getAppKey());
        bugJson.setmSummary(tagArrayList.get(0).getDes());
        // The description is overwritten with the tag text followed by a newline and the device
        // information. The summary keeps only the bare tag text.
        String description = tagArrayList.get(0).getDes() + "\n"
                + AgentImpl.getAgent().getEnv().getDeviceInformation().toString();
        bugJson.setmDes(description);
        // The progress dialog opened here is paired with dismissDialog in both upload callbacks.
        getProgressDialog(0);
        File file = null;
        // file stays null when zipping failed, so no archive is passed to the uploader.
        if (filePath != "" && filePath != null) {
            file = new File(filePath);
        }
        Uploader.getInstance().reportBug(bugJson, imgArrayList, file, new Uploader.IUploadCallBack() {
            @Override
            public void success() {
                // Success and error take the same path: a toast with the result text, then the
                // dialog is dismissed, service mode 3 is started and the activity is finished.
                Message msg = msgHandler.obtainMessage();
                msg.arg1 = 0x79;
                msg.obj = "success";
                msgHandler.sendMessage(msg);
                dismissDialog();
                Ui.startService(getKFragmentActivity(), 3);
                getKFragmentActivity().finish();
            }

            @Override
            public void onError(int errorId, String errorMsg) {
                Message msg = msgHandler.obtainMessage();
                msg.arg1 = 0x79;
                msg.obj = errorMsg;
                msgHandler.sendMessage(msg);
                dismissDialog();
                Ui.startService(getKFragmentActivity(), 3);
                getKFragmentActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // typedArray is only obtained in onPop, so it may still be null here.
        if (typedArray != null) {
            typedArray.recycle();
        }
        SystemUiHelper.setSystemUiVisibility(getKFragmentActivity(), uiVisibility);

        // Matches the registerReceiver call in onCreateView; the receiver is registered once per
        // view creation.
        getKFragmentActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPop(LifeCyclePacket packet) {
        super.onPop(packet);
        SystemUiHelper.setFull(getKFragmentActivity());
        this.startService1();
        imageView.setVisibility(View.GONE);
        // Only results from TagEditFragment with type 200 are handled. Any other pop, including a
        // null packet, ends the report flow in the else branch.
        if (packet != null && packet.kFragment instanceof TagEditFragment && packet.type == 200) {
            Bundle bundle = packet.bundle;
            if (packet.code == REQUEST_BTG_TAG_EDIT) {
                int x = point.x;
                int y = point.y;
                // The priority icon array is loaded lazily and reused by later updates. It is
                // recycled in onDestroy.
                if (typedArray == null) {
                    typedArray = getResources().obtainTypedArray(R.array.btg_tag_priority_res);
                }
                String des = bundle.getString("des");
                int type = bundle.getInt("type", 1);
                int priority = bundle.getInt("priority", 1);
                String assignee = bundle.getString("assignee");
                // Type 1 selects the bug icon and any other type selects the improvement icon. The
                // priority value is used as an index into the icon array, giving -1 when no
                // resource is there.
                int r = type == 1 ? R.drawable.btg_icon_issue_type_bug
                        : R.drawable.btg_icon_issue_type_improve;
                int p = typedArray.getResourceId(priority, -1);
                TagView tagView = tagCloudView.newTag(x, y, des, r, p);
                Tag tag = tagView.getData();
                tag.setPriority(priority);
                tag.setDes(des);
                tag.setType(type);
                tag.setAssignee(assignee);
                // The editor's image list is stored for send.
                imgArrayList = (ArrayList<AlbumFile>) bundle.getSerializable("arrayList");
                // Creating the tag triggers the upload at once; there is no separate confirm step
                // on this path.
                onConfirm();
            } else if (packet.code == REQUEST_BTG_TAG_UPDATE) {
                String des = bundle.getString("des");
                int type = bundle.getInt("type", 1);
                int priority = bundle.getInt("priority", 1);
                String assignee = bundle.getString("assignee");
                // Updates apply only to the tag chosen through popTagViewMenu. They use
                // typedArray, which an earlier edit result must already have loaded.
                if (tagView != null) {
                    int r = type == 1 ? R.drawable.btg_icon_issue_type_bug
                            : R.drawable.btg_icon_issue_type_improve;
                    int p = typedArray.getResourceId(priority, -1);
                    tagView.setRippleViewResource(r, p);
                    tagView.setText(des);
                    tagView.getData().setDes(des).setType(type).setPriority(priority).setAssignee(assignee);
                }
            }
        } else {
            dismissDialog();
            Ui.startService(getKFragmentActivity(), 3);
            getKFragmentActivity().finish();
        }
    }

    /**
     * Reopens the editor with the selected tag, so the result arrives in onPop as an update.
     */
    class TagOnEdit implements DialogInterface.OnClickListener {
        final ReportFragment reportFragment;

        TagOnEdit(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            Bundle bundle = new Bundle();
            bundle.putParcelable("tag", reportFragment.tagView.getData());
            reportFragment.fragmentHelper.pushFragmentToPushStack(TagEditFragment.class,
                    bundle, false, REQUEST_BTG_TAG_UPDATE);
        }
    }

    class TagOnDelete implements DialogInterface.OnClickListener {
        final ReportFragment reportFragment;

        TagOnDelete(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Removes the selected tag and clears the selection so later updates skip it.
            reportFragment.tagCloudView.removeTagView(reportFragment.tagView);
            reportFragment.tagView = null;

        }
    }

    class TagOnCancel implements DialogInterface.OnClickListener {
        final ReportFragment reportFragment;

        TagOnCancel(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Runs when the menu is dismissed by back or an outside touch.
     */
    class TagDialogOnCancel implements DialogInterface.OnCancelListener {
        final ReportFragment reportFragment;

        TagDialogOnCancel(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            reportFragment.startService5();
        }
    }

    @Override
    public void popTagViewMenu(TagView tagView) {
        // Stored for the menu listeners, which act on this field rather than on a parameter.
        this.tagView = tagView;
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getKFragmentActivity(),
                R.style.BtgAlertDialog));

        builder.setTitle(R.string.btg_tag_menu_info);
        builder.setMessage(tagView.getData().getDes()).setPositiveButton(R.string.btg_tag_menu_edit, new TagOnEdit(this))
                .setNeutralButton(R.string.btg_tag_menu_delete, new TagOnDelete(this))
                .setNegativeButton(R.string.btg_global_cancel, new TagOnCancel(this))
                .setOnCancelListener(new TagDialogOnCancel(this)).show().setCanceledOnTouchOutside(true);
        startService4();
    }

    @Override
    public void addNewTag(int x, int y) {
        Bundle bundle;
        // Only one tag is allowed; a second attempt shows the maximum toast and opens no editor.
        if (tagCloudView.getTagViews().size() >= 1) {
            fragmentHelper.showToast(R.string.btg_tag_num_max);
            return;
        }
        point.x = x;
        point.y = y;
        // The margins center the pin on the point. For example, with a pin 40 px wide and x = 100,
        // leftMargin is 100 - 20 = 80.
        int mx = x - imageView.getWidth() / 2;
        int my = y - imageView.getHeight() / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.leftMargin = mx;
        layoutParams.topMargin = my;
        imageView.setLayoutParams(layoutParams);
        // Hidden while the editor is open; onPop then sets it to GONE.
        imageView.setVisibility(View.INVISIBLE);
        // new edit tag
        bundle = null;
        fragmentHelper.pushFragmentToPushStack(TagEditFragment.class, bundle, false, REQUEST_BTG_TAG_EDIT);
    }

    class DiscardOnConfrim implements DialogInterface.OnClickListener {
        final ReportFragment reportFragment;

        DiscardOnConfrim(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Log.d(TAG, "exit: delete file: " + filePath);
            dialog.cancel();
            reportFragment.startService5();
            // Confirming the discard closes the report without uploading.
            Ui.startService(getKFragmentActivity(), 3);
            reportFragment.getKFragmentActivity().finish();
        }
    }

    class DiscardOnCancel implements DialogInterface.OnClickListener {
        final ReportFragment reportFragment;

        DiscardOnCancel(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    class DiscardDialogOnCancel implements DialogInterface.OnCancelListener {
        final ReportFragment reportFragment;

        DiscardDialogOnCancel(ReportFragment report) {
            reportFragment = report;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Clearing the field lets showDiscardDialog build a new dialog. The cancel button also
            // reaches this listener, because dialog.cancel() fires the cancel listener.
            reportFragment.alertDialog = null;
            reportFragment.startService5();
            reportFragment.startService1();
        }
    }

    private void showDiscardDialog() {
        // The guard stops a second broadcast or back press from stacking another dialog.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getKFragmentActivity(),
                    R.style.BtgAlertDialog));
            builder.setMessage(R.string.btg_report_discard_alert)
                    .setPositiveButton(R.string.btg_global_confirm, new DiscardOnConfrim(this))
                    .setNegativeButton(R.string.btg_global_cancel, new DiscardOnCancel(this))
                    .setOnCancelListener(new DiscardDialogOnCancel(this));
            alertDialog = builder.show();
            alertDialog.setCanceledOnTouchOutside(true);
            startService4();
        }
    }

    private void showCancelDialog() {
        showDiscardDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.btg_fragment_report;
    }

    @Override
    public boolean onBackPressed() {
        showDiscardDialog();
        return false;
    }
}
