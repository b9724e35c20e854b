/*
 * Models a question-and-answer chat message whose text is JSON holding the question, its answers
 * and the answer id each side picked. createNew copies the base fields from an ImMessage, then
 * reads "msg" and the "data" object, returning null on any JSON error. answer() records a pick for
 * self or peer and then calls initMsgText, which rewrites the whole message text from the fields.
 * That keeps the stored text in step with the fields. An id of -1 means that side has not picked
 * yet.
 */
package com.duowan.cydemex.msg.bean;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 真情告白
 */
public class TrueWordMessage extends ImMessage {

    /**
     * 问句
     */
    public String question;
    /**
     * 回答
     */
    public List<Answer> answers;
    /**
     * 对方点答的id，没有点答是-1
     */
    public int peerAnswerId = -1;
    /**
     * 自己点答的id，没有点答-1
     */
    public int selfAnswerId = -1;

    /**
     * Keys inside the "data" object; createNew reads the same names that initMsgText writes, so
     * renaming one changes both the parsed and the produced format.
     */
    protected static final String KEY_ANSWER = "answers";
    public static final String KEY_ANSWER_ID = "id";
    public static final String KEY_ANSWER_CONTENT = "content";
    public static final String KEY_QUESTION_ID = "questionId";
    public static final String KEY_PEER_ANSWER_ID = "peerAnswerId";
    public static final String KEY_SELF_ANSWER_ID = "selfAnswerId";

    public long questionId;

    public static TrueWordMessage createNew(ImMessage imMessage) {
        // A null message or null text gives null rather than an exception, the same result as
        // malformed JSON.
        if (imMessage == null || imMessage.getMsgText() == null) {
            return null;
        }

        TrueWordMessage obj = new TrueWordMessage();

        try {
            // Base fields are copied before parsing; if parsing then fails, this partly filled
            // object is dropped and null is returned.
            obj.clone(imMessage);
            JSONObject jsonObject = new JSONObject(imMessage.getMsgText());
            obj.question = jsonObject.getString("msg");

            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray answers = data.getJSONArray(KEY_ANSWER);
            obj.answers = new ArrayList<>();
            for (int i = 0; i < answers.length(); i++) {
                Answer answer = new Answer();
                JSONObject answerJO = answers.getJSONObject(i);
                answer.id = answerJO.getInt(KEY_ANSWER_ID);
                answer.content = answerJO.getString(KEY_ANSWER_CONTENT);
                obj.answers.add(answer);
            }

            // These keys are required: getInt and getLong throw when one is absent, so the whole
            // message parses as null, and the -1 defaults only hold for objects built without
            // createNew.
            obj.peerAnswerId = data.getInt(KEY_PEER_ANSWER_ID);
            obj.selfAnswerId = data.getInt(KEY_SELF_ANSWER_ID);
            obj.questionId = data.getLong(KEY_QUESTION_ID);
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Rebuilds the text from the current fields, writing a fixed type value with "msg" and "data".
     * answers must be non-null here. On a JSON error the text becomes empty and the error is
     * logged.
     */
    private void initMsgText() {
        try {
            JSONObject root = new JSONObject();
            root.put("type", 13);
            root.put("msg", question);

            JSONObject data = new JSONObject();
            JSONArray answers = new JSONArray();
            for (Answer answer : this.answers) {
                JSONObject answerJO = new JSONObject();
                answerJO.put(KEY_ANSWER_ID, answer.id);
                answerJO.put(KEY_ANSWER_CONTENT, answer.content);
                answers.put(answerJO);
            }
            data.put(KEY_ANSWER, answers);
            data.put(KEY_QUESTION_ID, this.questionId);
            data.put(KEY_PEER_ANSWER_ID, this.peerAnswerId);
            data.put(KEY_SELF_ANSWER_ID, this.selfAnswerId);
            root.put("data", data);
            setMsgText(root.toString());
        } catch (JSONException e) {
            setMsgText("");
            MLog.error(this,"initMsgText error ,%s",e.getMessage());
        }

    }

    /**
     * 回答
     *
     * @param aId   回答id
     * @param isSelf 是否是自己点答
     */
    public void answer(int aId, boolean isSelf) {
        // For example, answer(3, true) sets selfAnswerId to 3, leaves peerAnswerId as it was, and
        // then re-serializes.
        if (isSelf) {
            selfAnswerId = aId;
        } else {
            peerAnswerId = aId;
        }
        initMsgText();
    }

    /**
     * Returns null when no pick was made, the list is empty or no answer id matches selfAnswerId;
     * with duplicate ids the first match wins.
     */
    public Answer getMyAnswer() {
        Answer ans = null;
        if (isSelfSelected() && !FP.empty(answers)) {
            for (Answer answer : answers) {
                if (answer.id == selfAnswerId) {
                    ans = answer;
                    break;
                }
            }
        }
        return ans;
    }

    /**
     * 对方是否已经点答
     *
     * @return
     */
    public boolean isPeerSelected() {
        return peerAnswerId != -1;
    }

    /**
     * 自己是否已经点答
     *
     * @return
     */
    public boolean isSelfSelected() {
        return selfAnswerId != -1;
    }

    /**
     * One choice; its id is what selfAnswerId and peerAnswerId are compared against.
     */
    public static class Answer {
        public int id;
        public String content;
    }

}
