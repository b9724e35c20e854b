/*
 * Supplies the list row type for room rank blocks in a VLListView. onViewCreate inflates
 * layout_room_rank, attaches a new RoomRankAdapter to its grid and stores the child views in a
 * Holder tag. onViewUpdate later reads that tag, pushes the block's rooms into the adapter and
 * wires the change button to call MainModel.changeRankData with the block's type.
 */
package com.duowan.cydemex.main.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.main.data.RoomRankData;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLListView;
import com.push.duowan.mobile.utils.FP;

public class VLRankType implements VLListView.VLListViewType<RoomRankData> {
    @Override
    public View onViewCreate(VLListView vlListView, int position, LayoutInflater inflater,final RoomRankData data, Object vid) {
        View view = inflater.inflate(R.layout.layout_room_rank, null, false);
        Holder holder = new Holder();
        holder.rankView = (GridView) view.findViewById(R.id.gv_room_rank);
        holder.logoView = (ImageView) view.findViewById(R.id.iv_rank_logo);
        holder.changeView = (TextView) view.findViewById(R.id.tv_change_rank);
        holder.rankView.setAdapter(new RoomRankAdapter());
        view.setTag(holder);
        return view;
    }

    @Override
    public void onViewUpdate(VLListView vlListView, int position, View view,final RoomRankData data, Object vid) {
        Holder holder = null;
        if (view.getTag() instanceof Holder) {
            holder = (Holder) view.getTag();
        }
        // Nothing is updated when the data, the holder or the room list is missing or empty, so
        // the grid keeps whatever rooms it already held.
        if (data != null && holder != null && !FP.empty(data.smallRooms)) {
            ((RoomRankAdapter) holder.rankView.getAdapter()).setItems(data.smallRooms);
            holder.changeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is looked up at click time through the application's model
                    // manager.
                    VLApplication.instance().getModelManager().getModel(MainModel.class).changeRankData(data.type);
                }
            });
        }

    }

    static class Holder {
        GridView rankView;
        ImageView logoView;
        TextView changeView;
    }

}
