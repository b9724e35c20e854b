/*
 * Shows a short prompt whose background and message depend on a PromptDialogType, then closes
 * itself after a delay. show(type, name) fills the views built by init and calls the platform
 * show. It then schedules a block that hides the dialog only if the block was not cancelled and no
 * newer show has run since. The no-argument show uses the join-cancel prompt.
 */
package com.duowan.cydemex.engagement.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLScheduler;

/**
 * 选嘉宾时弹出的提示对话框
 *
 */
public class PromptDialog extends Dialog {
    private RelativeLayout mLayout;// 设置背景图片的布局
    private TextView mTextView1;
    private TextView mTextView2;
    private int mShowSeq;// 每次显示递增，用于判断自动关闭是否属于当前提示


    public PromptDialog(Context context) {
        super(context);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        setOwnerActivity((Activity) context);// 设置对话框属于context界面
        init();
    }

    public enum PromptDialogType {
        sayHi, // 选择嘉宾后，弹出已打招呼的提示
        sendHi, // 发送悄悄话后，弹出已发送的提示
        sendHiFail, // 聊天时，非招呼人发言后，弹出待招呼人回复的提示
        favSuccess, // 加心后，弹出加心成功的提示
        favFail, // 加心失败后，弹出加心失败的提示
        favCancel, // 加心取消后，弹出取消加心的提示
        loved, // 加心后，弹出了解TA 或 还未评分，弹出关注的提示
        lovedMore, // 加心后，弹出与TA相爱的提示
        joinSuccess, // 加入排麦后，弹出指定位置提示
        joinCancel, // 退出排麦后，弹出已退出的提示
        chooseIsomerism, // 点击同性别嘉宾后，弹出以下提示
    }

    public void show(PromptDialogType type, String... name) {// 其中name是选嘉宾姓名
        // Only the first name is used, and only by joinSuccess; a null array, an empty array or a
        // null first element leaves the text empty.
        String text = "";
        if (name != null && name.length > 0 && name[0] != null) {
            text = name[0];
        }

        // The second line is hidden on every call and shown again only for joinSuccess, so a name
        // from an earlier prompt never appears under another type.
        mTextView2.setVisibility(View.GONE);
        switch (type) {
            case sayHi:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_sayhi);
                mTextView1.setText(R.string.engagement_sayHi);
                break;
            case sendHi:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_sayhi);
                mTextView1.setText(R.string.engagement_sendHi);
                break;
            case sendHiFail:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_cancel);
                mTextView1.setText(R.string.engagement_sayHiFail);
                break;
            case favSuccess:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_fav);
                mTextView1.setText(R.string.engagement_favSuccess);
                break;
            case favFail:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_fav);
                mTextView1.setText(R.string.engagement_favFail);
                break;
            case favCancel:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_cancel);
                mTextView1.setText(R.string.engagement_favCancel);
                break;
            case loved:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_love);
                mTextView1.setText(R.string.engagement_loved);
                break;
            case lovedMore:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_love);
                mTextView1.setText(R.string.engagement_lovedMore);
                break;
            case joinSuccess:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_join);
                mTextView1.setText(R.string.engagement_joinSuccess);
                mTextView2.setText(text);
                mTextView2.setVisibility(View.VISIBLE);
                break;
            case chooseIsomerism:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_cancel);
                mTextView1.setText(R.string.engagement_choose_isomerism);
                break;
            case joinCancel:
            // joinCancel and any unlisted type share the cancel background and message.
            default:
                mLayout.setBackgroundResource(R.drawable.engagement_dialog_prompt_cancel);
                mTextView1.setText(R.string.engagement_joinCancel);
                break;
        }

        super.show();

        // The prompt closes itself after 2000 ms unless the scheduled block is cancelled or a
        // newer prompt was shown.
        final int seq = ++mShowSeq;
        VLScheduler.instance.schedule(2 * 1000, 0, new VLBlock() {
            @Override
            public void process(boolean isCanceled) {
                if (!isCanceled && seq == mShowSeq) {
                    hide();
                }
            }
        });

    }

    private void init() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // requestFeature runs before setContentView because Android rejects feature requests once
        // content has been added.
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setCanceledOnTouchOutside(true);// 在窗口外也可以点击关闭
        View view = LayoutInflater.from(getContext()).inflate(R.layout.engagement_dialog_prompt, null);
        setContentView(view);
        // Width and height use the same dimension, giving a square window.
        dialogWindow.setLayout((int) getContext().getResources().getDimension(R.dimen.engagement_prompt_dialog_size),
                (int) getContext().getResources().getDimension(R.dimen.engagement_prompt_dialog_size));


        mLayout = (RelativeLayout) view.findViewById(R.id.engagement_dialog_prompt_layout);
        mTextView1 = (TextView) view.findViewById(R.id.engagement_dialog_prompt_text1);
        mTextView2 = (TextView) view.findViewById(R.id.engagement_dialog_prompt_text2);
    }

    @Override
    public void hide() {
        // Routes every hide, including the scheduled auto-close, to dismiss, so the dialog is
        // dismissed rather than only hidden.
        this.dismiss();
    }

    @Override
    public void show() {
        // 默认显示joinCancel
        show(PromptDialogType.joinCancel);
    }

}
