/*
 * Dialog for sending a friend request to the user given by uid, with a text field for the request
 * message. Builder packs the uid, question and needAnswer flag into the arguments Bundle, and
 * onCreate reads them back. When needAnswer is set, the title shows the question and Apply sends
 * the typed text as the answer. Otherwise the text is sent as a verification message. Cancel only
 * dismisses.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.SafeDialogFragment;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.util.NetworkUtils;

public class PersonAddFriendDialog extends SafeDialogFragment {
	private long mUid = 0;
	private boolean mNeedAnswer;
	private EditText mEditAddFriendReson;
	private RelationModel mRelationModel;
	private TextView mBntApply;
	private TextView mBntCancel;
	private TextView mTitleShow;
	private int mQuestionId;
	private String mQuestion;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the keys written by Builder.build; any missing key falls back to the Bundle
		// default (0, false or null).
		Bundle bundle = getArguments();
		mUid = bundle.getLong("uid");
		mNeedAnswer = bundle.getBoolean("needAnswer");
		mQuestion = bundle.getString("question");
		mQuestionId = bundle.getInt("questionId");
		this.setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mRelationModel = GlobalAppManager
				.getModel(RelationModel.class);
		View view = inflater.inflate(R.layout.person_addfriend_dialog,
				container);
		mEditAddFriendReson = (EditText) view
				.findViewById(R.id.person_add_frient_reson);
		mTitleShow = (TextView) view.findViewById(R.id.title_show);
		// Without a question, the layout's own title text is kept.
		if (mNeedAnswer) {
			mTitleShow.setText("需要回答问题：" + mQuestion);
			mTitleShow.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		mBntCancel = (TextView) view.findViewById(R.id.bnt_cancel);
		mBntApply = (TextView) view.findViewById(R.id.bnt_apply);
		mBntCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonAddFriendDialog.this.dismiss();
			}
		});
		mBntApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in order, network first and then isInBlack for the target; a
				// failing check shows a toast and returns with the dialog still open.
				if (!NetworkUtils.isNetworkAvailable(getActivity())) {
					MFToastUtil.showToast(R.string.network_not_available);
					return;
				}
				
				if (mRelationModel.isInBlack(mUid)) {
                    MFToastUtil.showToast(R.string.person_add_friend_send_fail1);
                    return;
				}
				
				String msg = mEditAddFriendReson.getText().toString();
				// Example: Builder(42).setQuestion(7, q).setNeedAnswer(true) leads to
				// addBuddyByQuestion(42, 7, text); without setNeedAnswer(true) the question is
				// ignored and addBuddyByVerify(42, text, "", "") is called instead.
				if (mNeedAnswer) {
                    mRelationModel.addBuddyByQuestion(mUid,
                            mQuestionId, msg);
                } else {
                    mRelationModel.addBuddyByVerify(mUid, msg, "", "");
                }
				// Reached only after one of the two requests has been issued.
				PersonAddFriendDialog.this.dismiss();
			}
		});
		return view;
	}

	/**
	 * Fluent builder; each setter returns this, so calls can be chained before build().
	 */
	public static class Builder {
		private final long uid;
		private String question;
		private long questionId;
		private boolean needAnswer;
		@SuppressWarnings("unused")
        private boolean isByScore;

		public Builder(long uid) {
			this.uid = uid;
		}

		/**
		 * Only stores the question; needAnswer must also be set through setNeedAnswer for the
		 * question to be used.
		 */
		public Builder setQuestion(long questionId, String question) {
			this.questionId = questionId;
			this.question = question;
			return this;
		}

		/**
		 * Each call makes a new fragment with a fresh arguments Bundle, so one Builder can produce
		 * several dialogs.
		 */
		public PersonAddFriendDialog build() {
			PersonAddFriendDialog fragment = new PersonAddFriendDialog();
			Bundle bundle = new Bundle();
			bundle.putLong("uid", uid);
			bundle.putBoolean("needAnswer", needAnswer);
			bundle.putString("question", question);
			// read back with getInt in onCreate
			bundle.putInt("questionId", (int) questionId);
			fragment.setArguments(bundle);
			return fragment;
		}

		public Builder setNeedAnswer(boolean needAnswer) {
			this.needAnswer = needAnswer;
			return this;
		}
	}
}
