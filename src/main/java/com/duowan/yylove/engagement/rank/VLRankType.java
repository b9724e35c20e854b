/*
 * Builds and fills one bill-board row. onViewCreate inflates the item layout and keeps its child
 * views in a ViewHolder stored as the view's tag, and onViewUpdate fills in the rank badge or
 * number, the count, the nickname and the portrait. The count column width is computed from the
 * first row's value and reused for later rows, so the type instance carries state between updates.
 */
package com.duowan.yylove.engagement.rank;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLListView;
import nativemap.java.Types;

/**
 * Description :排行榜Item
 */
public class VLRankType implements VLListView.VLListViewType<Types.SBillBoardInfo> {
    private static final String TAG = "VLRankType";
    /**
     * Stays 0 until position 0 is updated; rows updated before that keep their layout width.
     */
    private int countTextViewWidth = 0;

    private static class ViewHolder {
        public TextView rankTextView;
        public CircleImageView circleImageView;
        public TextView countTextView;
        public TextView nickTextView;
    }

    @Override
    public View onViewCreate(final VLListView listView, int position, LayoutInflater inflater, final Types.SBillBoardInfo data, Object context) {
        // The holder saved as the view tag lets onViewUpdate reach the child views without looking
        // them up again.
        ViewHolder viewHolder = new ViewHolder();
        View view = inflater.inflate(R.layout.item_rank, null, false);
        viewHolder.rankTextView = view.findViewById(R.id.tv_rank);
        viewHolder.circleImageView = view.findViewById(R.id.iv_header);
        viewHolder.nickTextView = view.findViewById(R.id.tv_nick);
        viewHolder.countTextView = view.findViewById(R.id.tv_count);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void onViewUpdate(VLListView listView, int position, View view, Types.SBillBoardInfo data, Object context) {
        // A missing view, holder or data leaves the row as it was.
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null || data == null) {
            return;
        }

        // Later rows get the width computed for the top row, so all counts share one column width.
        if (countTextViewWidth != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.countTextView.getLayoutParams();
            layoutParams.width = countTextViewWidth;
            viewHolder.countTextView.setLayoutParams(layoutParams);
        }
        viewHolder.countTextView.setText(String.valueOf(data.value));

        // Positions 0 to 2 show a badge drawable with empty text and a shared count colour.
        switch (position) {
            case 0:
                viewHolder.rankTextView.setText("");
                viewHolder.rankTextView.setBackgroundResource(R.drawable.rank_first);
                viewHolder.countTextView.setTextColor(Color.parseColor("#fffa594f"));
                // The width is the measured count text plus 30 times the screen density; for
                // example, 40 px of text at density 2 gives 40 + 60 = 100 px.
                countTextViewWidth = getTextWidth(String.valueOf(data.value), viewHolder.countTextView.getTextSize()) + (int) (GlobalAppManager.mScreenDensity * 30);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.countTextView.getLayoutParams();
                layoutParams.width = countTextViewWidth;
                viewHolder.countTextView.setLayoutParams(layoutParams);
                break;
            case 1:
                viewHolder.rankTextView.setText("");
                viewHolder.rankTextView.setBackgroundResource(R.drawable.rank_sencond);
                viewHolder.countTextView.setTextColor(Color.parseColor("#fffa594f"));
                break;
            case 2:
                viewHolder.rankTextView.setText("");
                viewHolder.rankTextView.setBackgroundResource(R.drawable.rank_third);
                viewHolder.countTextView.setTextColor(Color.parseColor("#fffa594f"));
                break;
            default:
                // From position 3 on, the background is set to white and the text shows the
                // 1-based rank, so position 3 reads 4.
                viewHolder.rankTextView.setBackgroundColor(Color.WHITE);
                viewHolder.rankTextView.setText(String.valueOf(position + 1));
                viewHolder.countTextView.setTextColor(Color.parseColor("#ff333333"));
                break;
        }
        // Only a RankListView supplies the type icon, which its subclass chooses.
        if (listView instanceof RankListView) {
            ((RankListView) listView).setTypeIndicator(viewHolder.countTextView);
        }
        // data.nickname is shown first; updateUserInfo replaces it with the fetched nickname when
        // person info exists.
        viewHolder.nickTextView.setText(String.valueOf(data.nickname));

        updateUserInfo(viewHolder, data);

    }

    private void updateUserInfo(final ViewHolder viewHolder, final Types.SBillBoardInfo data) {
        // Without fetched person info, the portrait and nickname are left as they are.
        if (data == null || data.info == null) {
            return;
        }
        final Types.SPersonBaseInfo personBaseInfo = data.info;
        if (personBaseInfo == null) {
            return;
        }

        Image.loadRankPortrait(personBaseInfo.portrait, viewHolder.circleImageView, new Image.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String s, View view) {
                // If the portrait fails to load, a placeholder is chosen by sex: EMale gets the
                // male image and any other value gets the female one.
                if (personBaseInfo.sex == Types.TSex.EMale) {
                    viewHolder.circleImageView.setImageResource(R.drawable.rank_male);
                } else {
                    viewHolder.circleImageView.setImageResource(R.drawable.rank_female);
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                viewHolder.circleImageView.setImageBitmap(bitmap);
            }
        });

        viewHolder.nickTextView.setText(personBaseInfo.nickname);

    }

    public int getTextWidth(String text, float textSize) {
        // Measures the text with a new TextPaint at the given size and truncates the width in
        // pixels to an int.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return (int) (paint.measureText(text));
    }
}
