/*
 * Turns a list of Yyftstask.Task into task_item rows for a ListView and handles taps on each row's
 * state button. setTaskList replaces the items in the adapter's own list, and callers then call
 * notifyDataSetChanged, as DateTaskActivity does. getView binds the name, the status button style,
 * and the reward icon and text. onClick reads the row position stored in the tapped button's tag
 * and asks FtsTaskModel for the reward of a finished task.
 */
package com.duowan.cydemex.task;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protocol.nano.Yyftstask;
import com.duowan.yylove.protomodel.FtsTaskModel;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class TaskItemAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "TaskItemAdapter";

    private Context mContext;
    /**
     * Created once in the constructor and never replaced; the list given to setTaskList is not
     * kept, only its elements are added.
     */
    private List<Yyftstask.Task> taskList;

    public TaskItemAdapter(Context context) {
        mContext = context;
        taskList = new ArrayList<Yyftstask.Task>();
    }

    public void setTaskList(List<Yyftstask.Task> taskList) {
        this.taskList.clear();
        this.taskList.addAll(taskList);
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Yyftstask.Task getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ListView cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. The holder caches its child
        // views in the tag, and the adapter is attached as the state button's click listener just
        // once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.task_item, null);
            holder.imgIcon = convertView.findViewById(R.id.task_icon);
            holder.txtState = convertView.findViewById(R.id.task_state);
            holder.txtName = convertView.findViewById(R.id.task_name);
            holder.txtHint = convertView.findViewById(R.id.task_hint);
            holder.txtState.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position tag is written on every bind because a recycled row may now show a
        // different task, and onClick reads this tag.
        holder.txtState.setTag(position);
        Yyftstask.Task task = taskList.get(position);
        holder.txtName.setText(task.getRemark());

        int status = task.getStatus();
        // Only Finished gets the "get" label in white on the button background. Pending and every
        // other status look the same: the continue label in hint color with no background. Every
        // branch resets the style so a recycled row keeps nothing from its old task.
        if (status == Types.TTaskStatus.TTaskStatusFinished.getValue()) {
            holder.txtState.setText(R.string.task_get);
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.txtState.setBackgroundResource(R.drawable.default_btn_bg);
        } else if (status == Types.TTaskStatus.TTaskStatusPending.getValue()) {
            holder.txtState.setText(R.string.task_continue);
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.task_list_item_hint));
            holder.txtState.setBackgroundDrawable(null);
        } else {
            holder.txtState.setText(R.string.task_continue);
            holder.txtState.setTextColor(mContext.getResources().getColor(R.color.task_list_item_hint));
            holder.txtState.setBackgroundDrawable(null);
        }

        // The icon comes from the first reward only; the hint text is built from all rewards
        // below.
        if (task.reward != null && task.reward.length > 0) {
            holder.txtHint.setText(task.reward[0].getRewardDesc());
            int rewardType = task.reward[0].getRewardType();
            if (rewardType == Types.TTaskRewardType.TTaskRewardScore.getValue()) {
                holder.imgIcon.setImageResource(R.drawable.task_reward_score);
            } else if (rewardType == Types.TTaskRewardType.TTaskRewardCharm.getValue()) {
                holder.imgIcon.setImageResource(R.drawable.task_reward_charm);
            } else if (rewardType == Types.TTaskRewardType.TTaskRewardCrystalWhite.getValue()) {
                holder.imgIcon.setImageResource(R.drawable.task_reward_crystal_white);
            } else {
                holder.imgIcon.setImageResource(R.drawable.task_reward_score);
            }

            // Rewards of the three known types add a label, their value and a space; other types
            // are skipped. For example, score 10 and charm 5 give the score label plus "10 ", then
            // the charm label plus "5 ", ending with a trailing space.
            String rewardStr = "";
            for (Yyftstask.TaskReward taskReward : task.reward) {
                int type = taskReward.getRewardType();
                if (type == Types.TTaskRewardType.TTaskRewardScore.getValue()) {
                    rewardStr += mContext.getString(R.string.task_reward_score) + taskReward.getRewardValue() + " ";
                } else if (type == Types.TTaskRewardType.TTaskRewardCharm.getValue()) {
                    rewardStr += mContext.getString(R.string.task_reward_charm) + taskReward.getRewardValue() + " ";
                } else if (type == Types.TTaskRewardType.TTaskRewardCrystalWhite.getValue()) {
                    rewardStr += mContext.getString(R.string.task_reward_crystal_white) + taskReward.getRewardValue() + " ";
                }
            }
            holder.txtHint.setText(rewardStr);
        } else {
            // Clears the hint and resets the icon so a recycled row does not keep the previous
            // task's rewards.
            holder.txtHint.setText("");
            holder.imgIcon.setImageResource(R.drawable.task_reward_score);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The network check uses the application context, since the adapter keeps only the
        // activity context for drawing rows.
        if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
            ToastUtil.showNetworkError(GlobalAppManager.application());
        } else {
            int position = (int) v.getTag();
            // The bounds check ignores taps on rows whose position is past the end of the current
            // list, which can happen if the list shrank after the row was drawn.
            if (position < taskList.size()) {
                Yyftstask.Task task = taskList.get(position);
                MLog.info(TAG, "getTaskReward %s", task != null ? task.getDesc() : "");
                // Only a Finished task starts a reward request, sent as a one-item list of its id;
                // taps on other tasks are only logged.
                if (task.getStatus() == Types.TTaskStatus.TTaskStatusFinished.getValue()) {
                    ArrayList<Long> list = new ArrayList<Long>(1);
                    list.add(task.getId());
                    FtsTaskModel.getInstance().getTaskReward(list);
                }
            }
        }
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView txtState;
        TextView txtName;
        TextView txtHint;
    }
}
