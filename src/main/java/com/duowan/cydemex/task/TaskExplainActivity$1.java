/*
 * Back-arrow click handler that finishes the TaskExplainActivity given to its constructor.
 */
package com.duowan.cydemex.task;

import android.view.View;

class TaskExplainActivity$1 implements View.OnClickListener {
	final  TaskExplainActivity activity;

	TaskExplainActivity$1(TaskExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
