/*
 * A task-explanation help screen. navigateFrom starts it from any context. onCreate sets the
 * explanation layout, titles it with the task_explain string, and wires the back arrow to a
 * TaskExplainActivity$1 that finishes the activity.
 */
package com.duowan.cydemex.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

public class TaskExplainActivity extends MakeFriendsActivity {
    public static void navigateFrom(Context context) {
        context.startActivity(new Intent(context, TaskExplainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_explain);
        MFTitle title = (MFTitle) findViewById(R.id.title);
        title.setTitle(R.string.task_explain);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new TaskExplainActivity$1(this));
    }
}
