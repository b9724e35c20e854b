/*
 * Turns IM messages from uid 10 into either link messages or plain typed messages.
 * praseAssistMessage picks the result by message type and uses UrlMessage.createNew to read
 * content, logo, title and url from a JSON body. Any message that cannot be shown as a link falls
 * back to type 22.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.msg.bean.ImMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class AssistMessage {
    private static final String ASSIST_CONTENT = "content";
    private static final String ASSIST_LOGO = "logo";
    private static final String ASSIST_TITLE = "title";
    private static final String ASSIST_URL = "url";

    public static ImMessage praseAssistMessage(ImMessage model) {
        ImMessage imMessage = null;
        // Any uid other than 10 skips all handling, so the method returns null.
        if (model.getUid() == 10) {
            switch (model.getMsgType()) {
                case 21:
                    imMessage = UrlMessage.createNew(model);
                    break;

                case 22:
                    imMessage = model;
                    break;
            }

            // Reached for unknown types and when createNew returns null. For example, a type-21
            // message whose text is null or not a JSON object is kept as is and retyped to 22.
            if (imMessage == null) {
                model.setMsgType(22);
                imMessage = model;
            }

        }

        return imMessage;
    }

    public static class UrlMessage extends ImMessage {

        public String logo;
        public String title;
        public String url;

        public static UrlMessage createNew(ImMessage message) {
            if (message == null || message.getMsgText() == null) {
                return null;
            }
            try {
                UrlMessage msg = new UrlMessage();
                msg.clone(message);
                // The JSONObject constructor throws JSONException when the text is not a JSON
                // object, which sends control to the catch below.
                JSONObject bodyJson = new JSONObject(message.getMsgText());
                msg.setMsgType(21);
                // optString yields an empty string for a missing key, so absent fields end up
                // empty rather than null.
                msg.setContent(bodyJson.optString(ASSIST_CONTENT));
                msg.logo = bodyJson.optString(ASSIST_LOGO);
                msg.title = bodyJson.optString(ASSIST_TITLE);
                msg.url = bodyJson.optString(ASSIST_URL);
                return msg;
            } catch (JSONException e) {
                message.setMsgType(22);
                return null;
            }
        }

    }
}
