/*
 * Shows the signed-in user's task list and consecutive daily-login count. onCreate binds the event
 * binder, builds the views, fills the list from FtsTaskModel and asks TaskModel for fresh login
 * days. onStart and onResume redraw the count from TaskModel's cached value, and onStart also
 * requests a new one. When a task-list bus event arrives, onGetTaskList redraws both the list and
 * the count. onDestroy unbinds the binder.
 */
package com.duowan.cydemex.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protoEvent.GetTask_OnGetTaskList_EventArgs;
import com.duowan.cydemex.protocol.nano.Yyftstask;
import com.duowan.yylove.protomodel.FtsTaskModel;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.List;

public class DateTaskActivity extends MakeFriendsActivity {

    ListView taskList;
    View dailyLogin;
    TextView taskLoginContinue;
    TaskItemAdapter taskItemAdapter;
    private EventBinder mDateTaskActivitySniperEventBinder;

    public static void navigateFrom(Context context) {
        context.startActivity(new Intent(context, DateTaskActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subscribe to bus events handled by @BusEvent methods
        if (mDateTaskActivitySniperEventBinder == null) {
            mDateTaskActivitySniperEventBinder = new DateTaskActivity$$EventBinder();
        }
        mDateTaskActivitySniperEventBinder.bindEvent(this);
        getWindow().setBackgroundDrawable(null);
        getWindow().setFormat(PixelFormat.RGBA_8888);

        setContentView(R.layout.date_main);
        // initView must run before refreshTaskList, which uses taskItemAdapter, and before any
        // refreshLoginDays call, which writes to taskLoginContinue.
        initView();
        refreshTaskList();
        // This is asynchronous, so the count shows the cached value or the "getting" text until a
        // later redraw reads the result.
        TaskModel.instance().getDailyLoginDaysFromServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows the cached count at once; the request on the next line may update the cache later.
        refreshLoginDays();
        TaskModel.instance().getDailyLoginDaysFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshLoginDays();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDateTaskActivitySniperEventBinder != null) {
            mDateTaskActivitySniperEventBinder.unBindEvent();
        }
    }

    private void initView() {
        MFTitle title = findViewById(R.id.title);
        title.setTitle(R.string.main_me_item_date);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightTextBtn(R.string.task_explain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskExplainActivity.navigateFrom(DateTaskActivity.this);
            }
        });

        taskLoginContinue = findViewById(R.id.task_login_continue);
        dailyLogin = findViewById(R.id.task_daily_login);

        dailyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network first and login second, so a logged-out user with no network
                // sees only the network error.
                if (!NetworkUtils.isNetworkAvailable(DateTaskActivity.this)) {
                    ToastUtil.showNetworkError(DateTaskActivity.this);
                } else if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(DateTaskActivity.this);
                } else {
                    WebFactory.navigateDailyLogin(true);
                }
            }
        });

        taskList = findViewById(R.id.task_list);

        taskItemAdapter = new TaskItemAdapter(this);
        taskList.setAdapter(taskItemAdapter);
    }

    @BusEvent(scheduler = 2)
    public void onGetTaskList(GetTask_OnGetTaskList_EventArgs getTaskList) {
        refreshTaskList();
        refreshLoginDays();
    }

    private void refreshTaskList() {
        // The adapter copies the items into its own list, so later changes to the model's list
        // appear only after the next refresh.
        List<Yyftstask.Task> newTaskList = FtsTaskModel.getInstance().getTaskList();
        taskItemAdapter.setTaskList(newTaskList);
        taskItemAdapter.notifyDataSetChanged();

        // Only a non-null, empty list counts as complete. For example, size 0 shows complete_view
        // and hides the title and divider. A null list or a list with items shows the title and
        // divider instead.
        boolean complete = newTaskList != null && newTaskList.size() == 0;
        findViewById(R.id.complete_view).setVisibility(complete ? View.VISIBLE : View.GONE);
        findViewById(R.id.task_title).setVisibility(complete ? View.GONE : View.VISIBLE);
        findViewById(R.id.divder).setVisibility(complete ? View.GONE : View.VISIBLE);
    }

    private void refreshLoginDays() {
        int dailyLoginDays = TaskModel.instance().getDailyLoginDays();
        // A negative value, -1 in TaskModel, means the count is not known yet or the last fetch
        // failed. Zero or more is formatted into the text; for example, 3 fills
        // task_login_continue with 3.
        if (dailyLoginDays >= 0) {
            taskLoginContinue.setText(getString(R.string.task_login_continue, dailyLoginDays));
        } else {
            taskLoginContinue.setText(R.string.task_login_continue_getting);
        }
    }
}
