/*
 * Shows a captured chat screenshot in a dialog and, when the user reports, saves it as a JPEG in
 * an external cache folder, uploads it, and then files a user report carrying the uploaded picture
 * URL against the uid in the arguments. Before showing the dialog, the caller must assign the
 * public bitmap field and call setFragmentManager; without a bitmap the view falls back to the
 * superclass view and no buttons are wired. The loading box opened after the dialog dismisses
 * itself is hidden again by every result path. A successful report also blacklists the user and
 * empties the cache folder, which onResume empties as well.
 */
package com.duowan.cydemex.msg.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.SafeDialogFragment;
import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.photo.SinglePhotoViewActivity;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLDebug;

import java.io.File;
import java.io.FileOutputStream;

public class MsgReportWithPicDialog extends SafeDialogFragment {

    /**
     * Manager that shows the loading box after this dialog has dismissed itself; it must be set
     * through setFragmentManager before the report button is pressed.
     */
    private FragmentManager mFragmentManager;

    /**
     * Screenshot to show and upload; it must be assigned before onCreateView runs, and the same
     * object is handed to the full-screen viewer.
     */
    public Bitmap bitmap = null;
    /**
     * Created anew on each report press; showUploadSuccess and showUploadFail hide it, so they
     * rely on a press having happened first.
     */
    private LoadingTipBox loadingTipBox;
    public static final String MSG_CLIENT_UID = "MSG_CLIENT_UID";
    public static final String MSG_FAKE_TYPE = "MSG_FAKE_TYPE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.person_random_nick_portrait_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View dialogMsgItem = inflater.inflate(R.layout.msg_dialog_report_with_pic, parent, false);

        // The uid is captured as final so the nested upload and report callbacks can use it after
        // this method returns.
        final long clientUid = getArguments().getLong(MSG_CLIENT_UID);
        getArguments().getInt(MSG_FAKE_TYPE);

        final Activity context = getActivity();
        // Without a screenshot or a host activity the superclass view is returned, so no preview
        // or buttons appear.
        if (bitmap == null || context == null) {
            VLDebug.logE("MsgChatActivity", "capture chat content error, decorView to bitmap is null");
            return super.onCreateView(inflater, parent, savedInstanceState);
        }

        // The top of the visible frame is taken as the status bar height and subtracted, so the
        // sizes below cover only the content area.
        Rect rect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int mListWidth = context.getWindow().getDecorView().getMeasuredWidth();
        int mListHeight = context.getWindow().getDecorView().getMeasuredHeight() - statusBarHeight;

        View llContainer = dialogMsgItem.findViewById(R.id.ll_container);
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        // Container height is half the content height plus 68 dp; e.g. a 1920 px decor with a 60
        // px status bar gives 1860, and at density 3 the height is 930 + 204 = 1134.
        fl.height = mListHeight / 2 + (int) (68.0f * GlobalAppManager.mScreenDensity);
        // Keeps a 520:700 width-to-height ratio with integer division; 1134 * 520 / 700 gives 842.
        fl.width = fl.height * 520 / 700;
        llContainer.setLayoutParams(fl);

        ImageView imageView = (ImageView) dialogMsgItem.findViewById(R.id.iv_chat_msg_pic);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The preview takes half the decor width and half the content height; e.g. 1080 px wide
        // gives 540, and 1860 tall gives 930.
        ll.width = mListWidth / 2;
        ll.height = mListHeight / 2;
        imageView.setLayoutParams(ll);

        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the bitmap through its static field rather than the intent, so
                // the field is set just before the activity starts.
                Intent intent = new Intent(context, SinglePhotoViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SinglePhotoViewActivity.bitmap = bitmap;
                startActivity(intent);
            }
        });

        dialogMsgItem.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogMsgItem.findViewById(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before dismissing, so the dialog stays open and the user
                // can retry.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showNetworkError(context);
                    return;
                }
                // The dialog closes first; from here on, progress is shown only by the loading
                // box, and a timeout reports failure.
                dismiss();
                loadingTipBox = new LoadingTipBox();
                loadingTipBox.setText(getString(R.string.uploading));
                loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
                    @Override
                    public void onTimeout() {
                        showUploadFail(context);
                    }
                });
                loadingTipBox.showDialog(mFragmentManager, null, 0);

                //保存到本地
                File tempFile = null;
                try {
                    File cacheDir = ExternalStorage.getInstance().getCacheDir("temp/chat_report");
                    String filePath = cacheDir.getPath();
                    String fileName = "chat_img_" + System.currentTimeMillis();
                    File fTemp = new File(filePath);
                    if (!fTemp.exists()) {
                        fTemp.mkdirs();
                    }
                    // createTempFile appends its own unique part to the timestamp prefix, so two
                    // reports in the same millisecond still get distinct files.
                    tempFile = File.createTempFile(fileName, ".jpg", fTemp);
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (Exception e) {
                    VLDebug.logE("MsgChatActivity", "capture chat content error, " + e.getMessage());
                    showUploadFail(context);
                    return;
                }

                if (null == tempFile) {
                    return;
                }

                CommonModel commonModel = GlobalAppManager.getModel(CommonModel.class);
                // Two steps: upload the saved file, and only on success send the report, with
                // empty text, the returned URL and type 1.
                commonModel.uploadPictureWithoutRename(tempFile.getAbsolutePath(), new CommonModel.UploadPictureListener() {
                    @Override
                    public void onSuccess(String picUrl) {
                        CommonModel commonModel = GlobalAppManager.getModel(CommonModel.class);
                        commonModel.reportUser(clientUid, "", picUrl, 1, new NetworkVLResHandler(context, this) {
                            @Override
                            protected void handler(boolean result) {
                                super.handler(result);
                                if (result) {
                                    showUploadSuccess(context);
                                    // Only after the server accepts the report is the reported
                                    // user added to the blacklist.
                                    GlobalAppManager.getModel(RelationModel.class).operateRelation(clientUid, RelationModel.OperateType.ADDBLACK);
                                } else {
                                    showUploadFail(context);
                                }
                            }

                            // A network error hides the box and shows the network toast instead of
                            // the report-failure toast.
                            @Override
                            public void noticeNetworkError(Context context) {
                                loadingTipBox.hideLoadingDialog();
                                ToastUtil.showNetworkError(context);
                            }

                            @Override
                            public void noticeFailure(Context context) {
                                showUploadFail(context);
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        // An upload failure or timeout ends here; the report request is never
                        // sent.
                        showUploadFail(context);
                    }

                    @Override
                    public void onTimeOut() {
                        showUploadFail(context);
                    }
                });

            }
        });

        return dialogMsgItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears images left by earlier reports each time the dialog resumes, then dismisses
        // itself if it is no longer attached.
        deleteTmpFiles();
        if (getActivity() == null) {
            dismiss();
        }
    }

    /**
     * Deletes only plain files directly inside the report cache folder; subfolders and their
     * contents are left.
     */
    private void deleteTmpFiles() {
        String fileDir = ExternalStorage.getInstance().getCacheDir("temp/chat_report").getAbsolutePath();
        File dirObj = new File(fileDir);
        if (dirObj.exists()) {
            String fileNames[] = dirObj.list();
            for (String fileName : fileNames) {
                File fileObj = new File(fileDir, fileName);
                if (fileObj.exists() && fileObj.isFile()) {
                    fileObj.delete();
                }
            }
        }
    }

    private void showUploadSuccess(Context context) {
        loadingTipBox.hideLoadingDialog();
        MFToast.showOK(context, R.string.report_success_and_will_handle_later);
        // On failure the file stays on disk until the next success or the next onResume.
        deleteTmpFiles();
    }

    private void showUploadFail(Context context) {
        loadingTipBox.hideLoadingDialog();
        MFToast.showError(context, R.string.engagement_report_failure);
    }

    public void setFragmentManager(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

}
