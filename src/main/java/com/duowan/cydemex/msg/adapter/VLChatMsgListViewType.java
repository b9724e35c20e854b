/*
 * Builds and refreshes one chat-message row for a VLListView and leaves the message body to
 * subclasses. onViewCreate inflates the shared row layout, stores its views in a ChatMsgHolder set
 * as the row tag, mirrors the layout for right-side rows and inserts the subclass view from
 * getSpecialView. onViewUpdate reads that tag back, looks up a profile and calls updateView, which
 * fills the portrait, padding, time label and long-press delete before calling viewUpdateSpecial
 * for the body. The listView field is captured in onViewCreate and read by every click and
 * long-press handler here, so a row must be created before those handlers can run.
 * initContentView, setContent and initAction give subclasses rich-text rendering, an image gallery
 * on tap and a long-press copy/delete menu.
 */
package com.duowan.cydemex.msg.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.msg.richtext.EmoticonResolver;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.msg.richtext.RichTextView;
import com.duowan.cydemex.msg.richtext.RichTextWrapper;
import com.duowan.cydemex.msg.richtext.RichTexts;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.photo.PhotoUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.duowan.lovebase.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VLChatMsgListViewType implements VLListView.VLListViewType<ImMessage> {
    /**
     * Action codes for initAction: ACTION_ONLY_DELETE deletes on long press with no dialog,
     * ACTION_COPY_DELETE shows a selection dialog offering copy and, for non-system messages,
     * delete.
     */
    protected static final int ACTION_ONLY_DELETE = 1;
    protected static final int ACTION_COPY_DELETE = 2;
    /**
     * Set in onViewCreate; handlers read the current list data through it when they fire, not when
     * they are attached.
     */
    protected VLListView listView;

    protected abstract boolean isLeft();

    protected abstract View getSpecialView(LayoutInflater inflater);

    protected abstract void viewUpdateSpecial(ImMessage data, View convertView, ChatMsgHolder holder);

    @Override
    public View onViewCreate(VLListView vlListView, int firstVisiblePosition, LayoutInflater inflater, ImMessage data, Object extra) {
        this.listView = vlListView;
        View convertView = inflater.inflate(R.layout.item_base_chat_msg, null);

        LinearLayout llMain = (LinearLayout) convertView.findViewById(R.id.ll_msg_chat_main);
        ChatMsgHolder holder = new ChatMsgHolder();
        holder.timeStamp = (TextView) convertView.findViewById(R.id.tv_msg_chat_time);
        holder.timeView = convertView.findViewById(R.id.rl_msg_chat_time);
        holder.portrait = (ImageView) convertView.findViewById(R.id.iv_chat_msg_portrait);
        holder.content = (FrameLayout) convertView.findViewById(R.id.fl_chat_msg_content);
        // Right-side rows empty the main layout and re-add the content frame first and the
        // portrait second, so the portrait sits at the right edge with the bubble to its left;
        // left rows keep the layout's own order.
        if (!isLeft()) {
            llMain.removeAllViews();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llMain.getLayoutParams();
            params.gravity = Gravity.RIGHT;
            llMain.setLayoutParams(params);
            llMain.addView(holder.content);
            llMain.addView(holder.portrait);
        }
        // The subclass view is nested inside holder.content, which is part of convertView, so
        // subclasses can find their own views by id on convertView.
        View content = getSpecialView(inflater);
        holder.content.addView(content);
        convertView.setTag(holder);
        return convertView;
    }

    @Override
    public void onViewUpdate(final VLListView vlListView, int firstVisiblePosition, final View convertView,
                             final ImMessage data, Object extra) {
        if (data == null) {
            return;
        }
        ChatMsgHolder holder = (ChatMsgHolder) convertView.getTag();
        Types.SPersonBaseInfo personInfo = isLeft() ? GlobalAppManager.getModel(PersonModel.class).getPersonBaseInfo(data.getUid()) : GlobalAppManager.getModel(PersonModel.class).getMyPersonBaseInfo();
        if (personInfo != null) {
            updateView(firstVisiblePosition, holder, convertView, data, personInfo);
        } else {
            personInfo = isLeft() ? GlobalAppManager.getModel(PersonModel.class).getPersonBaseInfo(data.getUid()) : GlobalAppManager.getModel(PersonModel.class).getMyPersonBaseInfo();
            updateView(firstVisiblePosition, holder, convertView, data, personInfo);
        }
    }

    private void updateView(int firstVisiblePosition, @NonNull ChatMsgHolder holder, @NonNull final View convertView, @NonNull final ImMessage data, Types.SPersonBaseInfo personInfo) {
        if (holder == null || convertView == null || data == null) {
            return;
        }

        // uid 10 is the built-in system account
        if (data.getUid() == 10L) {
            // System rows get a fixed icon, web-address linkifying on the content text and no
            // portrait click; the link movement method is what makes taps on those links respond.
            holder.portrait.setImageResource(R.drawable.icon_mangmang);
            holder.portrait.setVisibility(View.VISIBLE);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_msg_chat_content);
            tvContent.setAutoLinkMask(Linkify.WEB_URLS);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            holder.portrait.setOnClickListener(null);
        } else {
            // Non-system rows reset the autolink mask to 0 so a recycled view that last showed a
            // system message stops linkifying URLs.
            Image.loadPortrait(personInfo != null && !StringUtils.isBlank(personInfo.portrait) ? personInfo.portrait : "", holder.portrait);
            holder.portrait.setVisibility(View.VISIBLE);
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_msg_chat_content);
            if (tvContent != null) {
                tvContent.setAutoLinkMask(0);
            }
        }
        // The system branch above cleared the portrait listener, so a recycled row moving from a
        // normal to a system message loses its profile link.
        if (data.getUid() != 10L) {
            holder.portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Own messages open the profile for myUid rather than the message uid.
                    if (data.isSendByMe()) {
                        PersonInfoActivity.navigateFrom(convertView.getContext(), GlobalAppManager.getModel(PersonModel.class).myUid());
                    } else {
                        PersonInfoActivity.navigateFrom(convertView.getContext(), data.getUid());
                    }
                }
            });
        }

        // The 15dp bottom padding applies only when firstVisiblePosition equals the last list
        // index (for 20 items, when it is 19); any other case resets padding to 0 so a recycled
        // row does not keep it.
        if (listView.getAllDatas().size() - 1 == firstVisiblePosition) {
            convertView.setPadding(0, 0, 0, DimensionUtil.dipToPx(listView.getContext(), 15.f));
        } else {
            convertView.setPadding(0, 0, 0, 0);
        }

        convertView.setTag(holder);

        // Common parts are filled before viewUpdateSpecial, which may attach its own long-press
        // handlers to views inside the bubble.
        handleTimeLabel(holder, data);
        viewUpdateSpecial(data, convertView, holder);

        holder.content.setLongClickable(true);
        // A long press on the bubble frame deletes the message through MsgUtil.delMsg and consumes
        // the event by returning true.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MsgUtil.delMsg(listView, data);
                return true;
            }
        });
    }

    private void handleTimeLabel(ChatMsgHolder holder, ImMessage data) {
        // isShowTime decides per message; the whole time container is hidden, not just the text,
        // so no empty gap remains.
        if (data.isShowTime()) {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeStamp.setText(TimeUtil.getTimeTips(data.getSendTime()));
        } else {
            holder.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the image and emoticon resolvers to the text view; callers cache the returned
     * wrapper as a view tag so it is created once per recycled view.
     */
    protected RichTextWrapper initContentView(RichTextView tvContent) {
        RichTextWrapper richTextWrapper = new RichTextWrapper(tvContent);
        richTextWrapper.addResolver(ImageResolver.class, EmoticonResolver.class);
        return richTextWrapper;
    }

    protected void setContent(final RichTextWrapper richTextWrapper, final ImMessage data) {
        // Tapping an embedded image collects the image URL of every message in list order and
        // opens the viewer at this message's image. With messages A (text), B (image), C (image)
        // and data = C, the list is [B, C] and currIndex is 1; with no msgId match currIndex stays
        // 0.
        richTextWrapper.setOnRichTextListener(ImageResolver.class, new RichTexts.RichTextClickListener() {
            @Override
            public void onRichTextClick() {
                List<ImMessage> imMsgDatas = listView.getAllDatas();
                ArrayList<String> imagePathDatas = new ArrayList<String>();
                int currIndex = 0;
                for (ImMessage imMsg : imMsgDatas) {
                    String url = MsgUtil.getImageUrl(imMsg.getContent());
                    if (url != null) {
                        if (data.getMsgId() == imMsg.getMsgId()) {
                            currIndex = imagePathDatas.size();
                        }
                        imagePathDatas.add(url);
                    }
                }
                PhotoUtil.visitMultiPhotoViewer(richTextWrapper.getContext(), imagePathDatas, currIndex);
            }
        });
        // The click listener is registered before the text is set.
        richTextWrapper.setText(data.getContent());
    }

    protected void visitRoom(final Context context, long sid, long ssid, long uid) {
        Types.SRoomId roomId = new Types.SRoomId();
        roomId.sid = sid;
        roomId.ssid = ssid;

        Types.SPersonBaseInfo personBaseInfo = GlobalAppManager.getModel(PersonModel.class).getPersonBaseInfo(uid);
        String pic = "";
        if (personBaseInfo != null) {
            pic = personBaseInfo.portrait;
        }
    }

    /**
     * Replaces any long-press listener on targetView. For ACTION_ONLY_DELETE a system message (uid
     * 10) consumes the press and does nothing; otherwise the message is deleted straight away.
     */
    protected void initAction(View targetView, final int actionType, final ImMessage data) {
        targetView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isSystem = data != null && data.getUid() == 10L;

                if (actionType == ACTION_ONLY_DELETE) {
                    if (isSystem) return true;
                    MsgUtil.delMsg(listView, data);
                } else if (actionType == ACTION_COPY_DELETE) {
                    final Context context = v.getContext();
                    SelectDialog selectDialog = new SelectDialog(context);
                    ArrayList<Object> select = new ArrayList<>();
                    select.add(R.string.copy);
                    if (!isSystem) {
                        select.add(R.string.delete_msg);
                    }
                    // The handler reads the chosen position from the second element of param().
                    // Copy is added first, so position 0 is always copy and any other position is
                    // delete, which can only be offered for non-system messages.
                    selectDialog.showSelectDialog(R.string.msg_list_title, select, new VLResHandler(0) {
                        @Override
                        protected void handler(boolean success) {
                            if (((Integer) ((Object[]) param())[1]) == 0) {
                                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(data.getContent());
                                MFToast.showOK(context, R.string.msg_already_copy);
                            } else {
                                // The model removal runs first. Only when it succeeds is the row
                                // found by msgId in the current list, removed and committed.
                                // Recent-message observers are then notified and a toast shown,
                                // even if no row matched and index stayed -1.
                                GlobalAppManager.getModel(MsgModel.class).removeImMessage(data.getUid(), data.getMsgId(), new VLResHandler() {
                                    @Override
                                    protected void handler(boolean success) {
                                        if (!success) {
                                            return;
                                        }
                                        List<ImMessage> datas = listView.getAllDatas();
                                        int index = -1;
                                        for (int i = 0; i < datas.size(); i++) {
                                            if (data.getMsgId() == datas.get(i).getMsgId()) {
                                                index = i;
                                                break;
                                            }
                                        }
                                        if (index >= 0 && index < datas.size()) {
                                            listView.removeDataItemOfIndex(index);
                                            listView.dataCommit(2);
                                        }
                                        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UpdateRecentMessageNotificationCallback.class).onUpdateRecentMessageNotification();
                                        MFToast.showOK(context, R.string.msg_already_delete);
                                    }
                                });
                            }
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * Views from the shared row layout, kept as the row view's tag between onViewCreate and
     * onViewUpdate.
     */
    class ChatMsgHolder {
        protected ImageView portrait;
        protected FrameLayout content;
        protected View timeView;
        protected TextView timeStamp;
    }
}
