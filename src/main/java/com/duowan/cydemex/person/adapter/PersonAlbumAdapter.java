/*
 * Pager adapter that shows album photos by URL, one square, screen-width image per page, with a
 * shared click listener on each page. Each page view is tagged with its URL so getItemPosition can
 * find it after setItems. A URL that is still present keeps its page at its new index. A removed
 * URL returns POSITION_NONE, so the pager destroys that page.
 */
package com.duowan.cydemex.person.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;

import java.util.ArrayList;
import java.util.List;

public class PersonAlbumAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private View.OnClickListener onClickListener;
    private List<String> items = new ArrayList<>();

    public PersonAlbumAdapter(Context context, LayoutInflater layoutInflater, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.onClickListener = onClickListener;
    }

    public void setItems(List<String> items) {
        // Copies into the adapter's own list, so later changes to the caller's list reach the
        // pager only through another setItems call.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View dataNodeView = layoutInflater.inflate(R.layout.person_item_album, null);
        View root = dataNodeView.findViewById(R.id.rl_photo);
        ImageView iv = (ImageView) dataNodeView.findViewById(R.id.iv_photo);
        root.setOnClickListener(onClickListener);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Width and height are both the screen width, so the photo is square; a 1080-pixel-wide
        // screen gives 1080 by 1080.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        iv.setLayoutParams(layoutParams);

        Image.load(items.get(position), iv);

        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(lp);
        container.addView(dataNodeView);

        // getItemPosition looks up this tag; with duplicate URLs it resolves to the first matching
        // index.
        dataNodeView.setTag(items.get(position));

        return dataNodeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(((View)object).getTag());
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is identified by the view itself, which is the object instantiateItem returns.
        return view != null && view == (View)object;
    }
}
