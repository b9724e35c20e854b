/*
 * Renders outgoing messages. Content with [dyimg]…[/dyimg] image tags is split into a vertical run
 * of text pieces and image views inside ll_msg_image; other content is shown in a single rich-text
 * view. updateContentView clears the image layout on every update, then consumes the content one
 * leading text piece or one image tag per loop pass, loading each image asynchronously. An
 * exception during the split sets displayImage to false, so the rich-text branch shows the message
 * instead.
 */
package com.duowan.cydemex.msg.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.msg.richtext.RichTextView;
import com.duowan.cydemex.msg.richtext.RichTextWrapper;
import com.duowan.cydemex.photo.PhotoUtil;
import com.duowan.cydemex.util.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class VLChatMsgSendListViewType extends VLChatMsgSendBaseListViewType {
    @Override
    View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.item_msg_chat_send, null);
    }

    @Override
    void updateContentView(final ImMessage data, final View convertView, SendMessageHolder holder) {
        Matcher matcher = ImageResolver.PATTERN.matcher(data.getContent());
        final RichTextView tvContent = (RichTextView) convertView.findViewById(R.id.tv_msg_chat_content);
        LinearLayout llImageLay = (LinearLayout) convertView.findViewById(R.id.ll_msg_image);
        llImageLay.removeAllViews();
        boolean displayImage = false;
        // The regex only gates the split; the loop tests the literal tags, and displayImage
        // becomes true only if the loop runs at least once.
        if (matcher.find()) {
            try {
                String content = data.getContent();
                // Each pass strips a prefix. For "hi[dyimg]a.jpg[/dyimg]ok", pass 1 adds text "hi"
                // and leaves "[dyimg]a.jpg[/dyimg]ok", pass 2 adds image a.jpg and leaves "ok",
                // and the loop stops because no tags remain.
                while (content.contains("[dyimg]") && content.contains("[/dyimg]")) {
                    displayImage = true;
                    tvContent.setVisibility(View.GONE);
                    llImageLay.setVisibility(View.VISIBLE);
                    int prefixTextEnd = content.indexOf("[dyimg]");
                    if (prefixTextEnd > 0) {
                        String prefixText = content.substring(0, prefixTextEnd);
                        // A prefix that is exactly one space is dropped instead of becoming its
                        // own text piece.
                        if(prefixTextEnd == 1 && prefixText.length() == 1 && prefixText.charAt(0)== ' '){
                            content = content.substring(prefixTextEnd);
                        }else{
                            addTextPiece(convertView, llImageLay, data, prefixText);

                            content = content.substring(prefixTextEnd);
                        }
                    } else if (prefixTextEnd == 0) {
                        // The URL is the text between the first opening tag and the first closing
                        // tag.
                        final String uri = content.substring(content.indexOf("[dyimg]") + "[dyimg]".length(), content.indexOf("[/dyimg]"));

                        final ImageView imageView = new ImageView(convertView.getContext());
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The gallery gathers every tagged URL across all messages in list
                                // order. currIndex ends at the last position whose URL equals this
                                // image's uri, or 0 if none matches.
                                List<ImMessage> imMsgDatas = listView.getAllDatas();
                                ArrayList<String> imagePathDatas = new ArrayList<String>();
                                int currIndex = 0;
                                for (ImMessage imMsg : imMsgDatas) {
                                    String content = imMsg.getContent();
                                    while (content.contains("[dyimg]") && content.contains("[/dyimg]")) {
                                        int urlStart = content.indexOf("[dyimg]") + "[dyimg]".length();
                                        int urlEnd = content.indexOf("[/dyimg]", urlStart);
                                        // The closing tag is searched from the URL start onward,
                                        // and a missing closing tag ends the scan of that message.
                                        if (urlEnd < 0) {
                                            break;
                                        }
                                        String url = content.substring(urlStart, urlEnd);
                                        if (url != null) {
                                            if (url.equals(uri)) {
                                                currIndex = imagePathDatas.size();
                                            }
                                            imagePathDatas.add(url);
                                        }
                                        content = content.substring(urlEnd + "[/dyimg]".length());
                                    }
                                }
                                PhotoUtil.visitMultiPhotoViewer(v.getContext(), imagePathDatas, currIndex);
                            }
                        });

                        initAction(imageView, ACTION_ONLY_DELETE, data);
                        llImageLay.addView(imageView);
                        // After loading, the bitmap is set; if the row's context implements
                        // ImageLoadListener, it is told the full message content. A failed load
                        // leaves the image view empty.
                        Image.loadMessage(uri, imageView, new Image.ImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                                imageView.setImageBitmap(loadedImage);
                                ImageResolver.ImageLoadListener listener = null;
                                if (tvContent.getContext() instanceof ImageResolver.ImageLoadListener) {
                                    listener = (ImageResolver.ImageLoadListener) tvContent.getContext();
                                }
                                if (listener != null) {
                                    listener.onImageLoaded(data.getContent());
                                }
                            }

                            @Override
                            public void onLoadingFailed(String uri, View view) {

                            }
                        });
                        // Content is cut just past the closing tag so the next pass starts at
                        // whatever follows the image.
                        content = content.substring(content.indexOf("[/dyimg]") + "[/dyimg]".length());
                    }
                }
                // Text left after the last image becomes a final piece.
                if (displayImage && content.length() > 0) {
                    addTextPiece(convertView, llImageLay, data, content);
                }
            } catch (Exception e) {
                displayImage = false;
            }
        }
        // Fallback mirrors the receive type, except that the wrapper is cached on
        // SendMessageHolder.content's tag.
        if (!displayImage) {
            llImageLay.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            RichTextWrapper richTextWrapper = null;
            if (holder.content.getTag() instanceof RichTextWrapper) {
                richTextWrapper = (RichTextWrapper) holder.content.getTag();
            } else {
                richTextWrapper = initContentView(tvContent);
                holder.content.setTag(richTextWrapper);
            }
            setContent(richTextWrapper, data);
            if (ImageResolver.PATTERN.matcher(data.getContent()).find()) {
                initAction(richTextWrapper.getTextView(), ACTION_ONLY_DELETE, data);
            } else {
                initAction(richTextWrapper.getTextView(), ACTION_COPY_DELETE, data);
            }
            richTextWrapper.getTextView().requestLayout();
        }
    }

    /**
     * Adds one text piece of a split message to llImageLay.
     */
    private void addTextPiece(View convertView, LinearLayout llImageLay, ImMessage data, String text) {
        RichTextView textRichTextView = (RichTextView) LayoutInflater.from(convertView.getContext()).inflate(R.layout.item_msg_text, null);
        RichTextWrapper textRichTextWrapper = initContentView(textRichTextView);

        // A separate ImMessage carries only this piece's text for rendering, so data keeps its
        // full content for the delete action below.
        ImMessage textMsg = new ImMessage();
        textMsg.clone(data);
        textMsg.setContent(text);
        setContent(textRichTextWrapper, textMsg);

        // A long press on any piece deletes the whole message; split messages never offer copy.
        initAction(textRichTextView, ACTION_ONLY_DELETE, data);

        llImageLay.addView(textRichTextView);
    }
}
