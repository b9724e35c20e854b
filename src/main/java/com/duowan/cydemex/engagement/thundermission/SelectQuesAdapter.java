/*
 * Lists question options for the user to pick. The chosen position is stored in
 * ThunderQuestionModel, not in the adapter. A tap writes that position and calls
 * notifyDataSetChanged, so the rows are redrawn and only that row is highlighted. Whether rows
 * accept taps follows the model's isClickEnable each time a row is bound.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;
import com.yy.androidlib.util.sdk.BaseAdapter;

public class SelectQuesAdapter extends BaseAdapter<Types.SQuestionOptions>{

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mission_thunder_select_question, null);
            viewHolder = new ViewHolder();

            viewHolder.itemSelectText = (TextView) convertView.findViewById(R.id.tv_item_question_mate);
            viewHolder.itemSelectText.setGravity(Gravity.CENTER);
            convertView.setTag(viewHolder);
        }

        Types.SQuestionOptions option = getItem(position);
        if (option != null && !FP.empty(option.content)) {
            final String content = option.content;
            viewHolder.itemSelectText.setText(content);

            // The comparison uses the list index, not the option id. If the options list changes,
            // the highlight stays on the same index.
            if (GlobalAppManager.getModel(ThunderQuestionModel.class).getHasGoodMateClickPosition() == position) {
                viewHolder.itemSelectText.setBackgroundResource(R.drawable.bg_good_mate_selected);
                viewHolder.itemSelectText.setTextColor(parent.getResources().getColor(R.color.good_mate_selected_item));
            } else {
                viewHolder.itemSelectText.setBackgroundResource(R.drawable.bg_mate_item_ques);
                viewHolder.itemSelectText.setTextColor(parent.getResources().getColor(R.color.good_mate_item_normal));
            }

            // The click state is read only when a row is bound, so a change to isClickEnable shows
            // up only after the rows are redrawn.
            if (GlobalAppManager.getModel(ThunderQuestionModel.class).isClickEnable()) {
                convertView.setEnabled(true);
                convertView.setClickable(true);
            } else {
                convertView.setEnabled(false);
                convertView.setClickable(false);
            }

            // Setting a listener makes the view clickable again, so it is the disabled state set
            // above that stops taps from reaching onClick. The listener captures this bind's
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalAppManager.getModel(ThunderQuestionModel.class).setHasGoodMateClickPosition(position);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView itemSelectText;
    }
}
