/*
 * Shows the user's favourite rooms in a VLListView and lets a row be swiped left to reveal a
 * delete button. When its view is created the fragment registers itself as FavouriteLogic's
 * room-info listener, fills the list at once from the rooms FavouriteLogic already holds, then
 * asks FavouriteLogic to load fresh data. Each onLoadRoomInfo callback and each delete rebuilds
 * the list from getRooms(). The nested VLFavouriteType builds and binds the rows and tracks the
 * swipe gesture, keeping at most one open row per instance in mViewInDeleteMode.
 */
package com.duowan.cydemex.misc.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLListView;

import java.util.ArrayList;

import nativemap.java.Types;

public class FavouriteRoomFragment extends Fragment implements FavouriteLogic.OnLoadRoomInfoListener {
    private final static String TAG = "makefriends_FavouriteRoomFragment";
    private VLListView mListFavourite;
    private View mNoFavouriteTip;

    /**
     * Returns a new fragment on every call; no instance is cached.
     */
    public static Fragment getInstance() {
        FavouriteRoomFragment frag = new FavouriteRoomFragment();
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.misc_favourite_room_fragment, container, false);
        // Paired with the null listener set in onDestroyView, so FavouriteLogic only holds this
        // fragment while it has a view.
        FavouriteLogic.getInstance().setLoadRoomInfoListener(this);

        mNoFavouriteTip = contentView.findViewById(R.id.miscFacouriteNoFacouriteTip);
        mListFavourite = (VLListView) contentView.findViewById(R.id.favouriteList);
        // Removes the divider lines between rows.
        mListFavourite.listView().setDivider(null);

        VLListHeaderCommon header = new VLListHeaderCommon(0);
        header.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                CommonModel commonModel = GlobalAppManager.getModel(CommonModel.class);
                // Without network no load is started, so the header is reset here directly after
                // the toast.
                if (commonModel.hasNetwork()) {
                    requestData();
                } else {
                    MFToastUtil.showToast(R.string.prelogin_noNetworkTip);
                    mListFavourite.getListHeader().reset();
                }
            }
        });
        mListFavourite.setListHeader(header);

        // loadData shows the rooms already held, and requestData asks for a reload whose result is
        // shown when onLoadRoomInfo is called.
        loadData();
        requestData();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        FavouriteLogic.getInstance().setLoadRoomInfoListener(null);
        super.onDestroyView();
    }

    /**
     * Rebuilds the list from scratch; a non-empty room list hides the tip and commits the rows,
     * and an empty one resets the header and shows the tip.
     */
    private void loadData() {
        mListFavourite.dataClear();
        ArrayList<FavouriteLogic.Room> list = FavouriteLogic.getInstance().getRooms();
        if (!list.isEmpty()) {
            mNoFavouriteTip.setVisibility(View.GONE);
            // The fragment is passed as host; onViewCreate and onViewUpdate cast it back to
            // FavouriteRoomFragment.
            mListFavourite.datasAddTail(VLFavouriteType.class, list, this);
            mListFavourite.dataCommit(0);
        } else {
            mListFavourite.getListHeader().reset();
            mNoFavouriteTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadRoomInfo(final FavouriteLogic mgr) {
        loadData();
        mListFavourite.getListHeader().reset();
    }

    /**
     * Creates and binds the row views and handles the swipe gesture; the touch fields belong to
     * the instance, so every row it serves shares one touch state and one open row.
     */
    public static class VLFavouriteType implements View.OnTouchListener,
            VLListView.VLListViewType<FavouriteLogic.Room> {
        private float mTouchDownX = 0;
        private float mTouchDownY = 0;
        private boolean mTouchDown = false;
        /**
         * Row whose delete button is currently slid into view, or null when none is open.
         */
        private View mViewInDeleteMode;

        /**
         * Per-row view holder, stored as the row view's tag and read back in onViewUpdate.
         */
        private final class ListItemInfo {
            public ImageView roomhead;
            public Button bntdelete;
            public TextView roomname;
            public TextView roomid;
            public TextView roomcreater;
            public FavouriteLogic.Room roomData;
            /**
             * A separate SRoomId object that onViewCreate fills from item.roomid and sets as the
             * delete button's tag.
             */
            public Types.SRoomId sroomid;
        }

        @Override
        public View onViewCreate(VLListView listView, int position,
                                 LayoutInflater inflater, FavouriteLogic.Room item, final Object host) {
            final ListItemInfo itemInfo = new ListItemInfo();
            View view = inflater.inflate(R.layout.misc_favourite_list_room_item, null);

            itemInfo.roomhead = (ImageView) view.findViewById(R.id.miscFavouriteListHead);
            itemInfo.roomname = (TextView) view.findViewById(R.id.roomName);
            itemInfo.roomid = (TextView) view.findViewById(R.id.roomId);
            itemInfo.roomcreater = (TextView) view.findViewById(R.id.roomCreater);
            itemInfo.bntdelete = (Button) view.findViewById(R.id.miscFavouriteListItemDelete);
            // The id fields are copied into the new object rather than sharing item.roomid;
            // onViewUpdate later sets the button's tag to item.roomid itself.
            itemInfo.sroomid = new Types.SRoomId();
            itemInfo.sroomid.sid = item.roomid.sid;
            itemInfo.sroomid.ssid = item.roomid.ssid;
            itemInfo.sroomid.vid = item.roomid.vid;

            // The type instance is the touch listener of every row it creates.
            view.setOnTouchListener(this);
            itemInfo.bntdelete.setTag(itemInfo.sroomid);
            itemInfo.bntdelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // The room id is read from the tag rather than captured, so a row rebound
                        // to another room deletes the room it currently shows.
                        Types.SRoomId sid = (Types.SRoomId) v.getTag();
                        FavouriteLogic.getInstance().delRoomFavourite(sid);
                        // Closes the open row before the list is rebuilt under it.
                        resetCancelMode();

                        ((FavouriteRoomFragment) host).loadData();
                    } catch (Exception e) {
                        MLog.error(TAG, "exp 1: %s", e.getMessage());
                    }
                }

            });

            itemInfo.roomData = item;
            view.setTag(itemInfo);
            return view;
        }

        @Override
        public void onViewUpdate(VLListView listView, int position, View view,
                                 FavouriteLogic.Room item, Object host) {
            FavouriteRoomFragment favouriteRoomFragment = (FavouriteRoomFragment) host;
            // Rows without a holder are left untouched.
            ListItemInfo itemInfo = (ListItemInfo) view.getTag();
            if (itemInfo == null) {
                return;
            }

            // A null item shows the empty tip; otherwise the tip is hidden and the row is filled.
            if (item == null) {
                favouriteRoomFragment.showEmptyUI(true);
            } else {
                favouriteRoomFragment.showEmptyUI(false);

                Image.loadPortrait(item.roomLogoUrl, itemInfo.roomhead);
                itemInfo.roomname.setText(item.roomName);
                // The vid is shown when non-zero, otherwise the ssid; for example vid 0 and ssid
                // 123 shows "123".
                if (item.roomid.vid != 0) {
                    itemInfo.roomid.setText(String.valueOf(item.roomid.vid));
                } else {
                    itemInfo.roomid.setText(String.valueOf(item.roomid.ssid));
                }
                itemInfo.roomcreater.setText(item.createrName);

                // Keeps the holder's id copy in step with the room now bound to this row.
                itemInfo.sroomid.sid = item.roomid.sid;
                itemInfo.sroomid.ssid = item.roomid.ssid;
                itemInfo.sroomid.vid = item.roomid.vid;
                itemInfo.bntdelete.setTag(item.roomid);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Every event is reported as consumed except an ACTION_DOWN that only closes an open
            // row.
            boolean processEvent = true;
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // A touch while a row is open just closes that row and starts no swipe.
                    if (resetCancelMode()) {
                        processEvent = false;
                    } else {
                        mTouchDown = true;
                        mTouchDownX = ev.getX();
                        mTouchDownY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mTouchDown) {
                        float x = ev.getX();
                        float y = ev.getY();
                        // Absolute vertical distance; for example a press at y 100 moved to y 135
                        // gives 35, which is 30 or more and ends the swipe.
                        float diffy = y - mTouchDownY < 0 ? (mTouchDownY - y) : (y - mTouchDownY);
                        if (diffy >= 30.0f) {
                            mTouchDown = false;
                            break;
                        }

                        // Positive when the finger moves left; a press at x 300 moved to x 200
                        // gives 100, above 75, and opens the delete button on this row.
                        float diffx = mTouchDownX - x;
                        if (diffx > 75.0f) {
                            showCancelBnt(v, true);
                            mViewInDeleteMode = v;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mTouchDown = false;
                    if (mViewInDeleteMode == null) {
                        try {
                            ListItemInfo info = (ListItemInfo) v.getTag();
                        } catch (Exception e) {
                            MLog.error(TAG, "exp 2: %s", e.getMessage());
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mTouchDown = false;
                    break;
                default:
                    break;
            }

            return processEvent;
        }

        /**
         * Slides the row's main container and delete button to the button's negative width, or
         * back to 0, over 200 ms; with a 120 px button both move to -120.
         */
        public void showCancelBnt(View mainView, boolean display) {
            try {
                View mainContainer = mainView.findViewById(R.id.miscFavouriteListItemMainContainer);
                Button bntCancel = (Button) mainView.findViewById(R.id.miscFavouriteListItemDelete);
                int cancelBntWidth = bntCancel.getWidth();

                int movex = display ? -cancelBntWidth : 0;

                ObjectAnimator anim = ObjectAnimator.ofFloat(mainContainer, "translationX", movex);
                anim.setDuration(200);
                anim.start();

                anim = ObjectAnimator.ofFloat(bntCancel, "translationX", movex);
                anim.setDuration(200);
                anim.start();

            } catch (Exception exp) {
                MLog.error(TAG, "exp 3: %s", exp.getMessage());
            }
        }

        /**
         * Reports whether a row was open before the call, and if so slides it back and clears the
         * field.
         */
        private boolean resetCancelMode() {
            boolean b = mViewInDeleteMode != null;
            if (mViewInDeleteMode != null) {
                showCancelBnt(mViewInDeleteMode, false);
                mViewInDeleteMode = null;
            }

            return b;
        }
    }

    private void requestData() {
        FavouriteLogic.getInstance().loadRoomData();
    }

    /**
     * Shows the no-favourites tip when true and hides it when false.
     */
    private void showEmptyUI(boolean b) {
        mNoFavouriteTip.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
