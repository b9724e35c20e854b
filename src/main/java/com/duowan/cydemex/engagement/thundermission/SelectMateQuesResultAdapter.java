/*
 * Draws each MateResult as an option row: the option text, a highlighted skin when uid is above
 * zero, and up to two circular portraits for uid and otherUid. Rows are recycled through a
 * ViewHolder kept as the view's tag. Portrait images come from PersonModel, and the ring colour
 * comes from ThunderQuestionModel.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.data.MateResult;
import com.duowan.cydemex.person.PersonModel;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;
import com.yy.androidlib.util.sdk.BaseAdapter;

public class SelectMateQuesResultAdapter extends BaseAdapter<MateResult>{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view is reused only if its tag is this holder; otherwise a fresh row is
        // inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mate_result, null);
            viewHolder = new ViewHolder();

            viewHolder.itemResultText = (TextView) convertView.findViewById(R.id.tv_mate_result_option);

            viewHolder.resultPortrait = (CircleImageView) convertView.findViewById(R.id.civ_portrait_view);
            viewHolder.resultOtherPortrait = (CircleImageView) convertView.findViewById(R.id.civ_portrait_other_view);

            convertView.setTag(viewHolder);
        }

        MateResult result = getItem(position);
        // If the item is null or its content is empty, the recycled row keeps the text, skin and
        // portraits from its previous item.
        if (result != null && !FP.empty(result.content)) {
            String content = result.content;
            viewHolder.itemResultText.setText(content);

            // A uid above zero means someone picked this option. The highlighted skin is the same
            // one SelectQuesAdapter uses for its selected row.
            if (result.uid > 0) {
                viewHolder.itemResultText.setBackgroundResource(R.drawable.bg_good_mate_selected);
                viewHolder.itemResultText.setTextColor(parent.getResources().getColor(R.color.good_mate_selected_item));
            } else {
                viewHolder.itemResultText.setBackgroundResource(R.drawable.bg_mate_item_ques);
                viewHolder.itemResultText.setTextColor(parent.getResources().getColor(R.color.good_mate_item_normal));
            }
            // This runs on every bind, so a recycled row hides any portrait whose uid here is zero
            // or below.
            setPersonViewData(result.uid, viewHolder.resultPortrait);
            setPersonViewData(result.otherUid, viewHolder.resultOtherPortrait);


        }
        return convertView;
    }

    static class ViewHolder {
        TextView itemResultText;
        CircleImageView resultPortrait;
        CircleImageView resultOtherPortrait;

    }

    /**
     * When uid is above zero, the view is made visible before the lookup. If PersonModel has no
     * base info for that uid, the view stays visible with whatever image it already held.
     */
    private void setPersonViewData(long uid, CircleImageView imageView) {
        if (uid <= 0) {
            imageView.setVisibility(View.GONE);
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        Types.SPersonBaseInfo person = GlobalAppManager.getModel(PersonModel.class).getPersonBaseInfo(uid);
        if (person == null) {
            return;
        }
        Image.loadPortrait(person.portrait, imageView);// 刷新头像
        int ringResId = GlobalAppManager.getModel(ThunderQuestionModel.class).getPortraitRingRes();// 更新头像环
        // A ring resource of 0 leaves the border colour unchanged.
        if (ringResId != 0) {
            imageView.setBorderColor(imageView.getResources().getColor(ringResId));
        }
    }
}
