package com.duowan.cydemex.vl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The VL list: a ListView whose rows are typed items. Each item names the VLListViewType class that
 * makes and fills its row (one instance per class), its data and a tag handed to that type. Rows
 * change through the data* calls and show after dataCommit. An optional header and footer are
 * pulled out past the list's top and bottom; a pull past their full height and a release puts
 * them in state 3 (refreshing) until reset().
 */
public class VLListView extends FrameLayout {

    /** Makes and fills the rows of one item type. */
    public interface VLListViewType<T> {
        View onViewCreate(VLListView listView, int position, LayoutInflater inflater, T data, Object tag);

        void onViewUpdate(VLListView listView, int position, View view, T data, Object tag);
    }

    /** One row: its type, data and the tag its type gets. */
    public static class VLListViewItem<T> {
        public Class<? extends VLListViewType<T>> mType;
        public T mData;
        public Object mTag;

        public VLListViewItem(Class<? extends VLListViewType<T>> type, T data, Object tag) {
            mType = type;
            mData = data;
            mTag = tag;
        }
    }

    /**
     * What shows in a pulled-out edge. States: 0 hidden, 1 pulled, 2 pulled past its full height,
     * 3 refreshing.
     */
    public abstract static class VLListPull {
        public static final int STATE_HIDDEN = 0;
        public static final int STATE_PULLING = 1;
        public static final int STATE_READY = 2;
        public static final int STATE_REFRESHING = 3;

        private FrameLayout mContainer;
        private LinearLayout mContent;
        private int mState = STATE_HIDDEN;

        public abstract void onCreate(LayoutInflater inflater, ViewGroup root);

        /** The edge is pulled out by pushHeight pixels. */
        public void onPushHeight(int pushHeight) {
        }

        public void onStateChanged(int oldState, int newState) {
        }

        protected void setContainerHeight(int height) {
            ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
            lp.height = height;
            mContainer.setLayoutParams(lp);
        }

        /** Hides the edge again, ending a refresh. */
        public void reset() {
            setState(STATE_HIDDEN);
            setContainerHeight(0);
        }

        public int getState() {
            return mState;
        }

        void setState(int state) {
            if (state != mState) {
                int old = mState;
                mState = state;
                onStateChanged(old, state);
            }
        }

        View attach(Context context) {
            mContainer = new FrameLayout(context);
            mContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            mContent = new LinearLayout(context);
            mContent.setOrientation(LinearLayout.VERTICAL);
            mContainer.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            onCreate(LayoutInflater.from(context), mContent);
            return mContainer;
        }

        int fullHeight() {
            mContent.measure(MeasureSpec.makeMeasureSpec(Math.max(mContainer.getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return mContent.getMeasuredHeight();
        }

        void pull(int height) {
            if (mState == STATE_REFRESHING) {
                return;
            }
            setContainerHeight(height);
            onPushHeight(height);
            setState(height >= fullHeight() ? STATE_READY : STATE_PULLING);
        }

        void release() {
            if (mState == STATE_READY) {
                setContainerHeight(fullHeight());
                setState(STATE_REFRESHING);
            } else if (mState != STATE_REFRESHING) {
                reset();
            }
        }
    }

    public abstract static class VLListHeader extends VLListPull {
        /** Told when the list is moved by a touch. */
        public interface AddScrollEvent {
            void onListViewScroll();
        }

        private AddScrollEvent mAddScrollEvent;

        public void setAddScrollEvent(AddScrollEvent addScrollEvent) {
            mAddScrollEvent = addScrollEvent;
        }
    }

    public abstract static class VLListFooter extends VLListPull {
    }

    private final ListView mListView;
    private final List<VLListViewItem<?>> mItems = new ArrayList<>();
    private final Map<Class<?>, VLListViewType<?>> mTypes = new HashMap<>();
    private final List<Class<?>> mTypeOrder = new ArrayList<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private VLListHeader mHeader;
    private VLListFooter mFooter;
    private float mDownY;

    public VLListView(Context context) {
        this(context, null);
    }

    public VLListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new ListView(context);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setAdapter(mAdapter);
    }

    public ListView listView() {
        return mListView;
    }

    public void setListHeader(VLListHeader header) {
        mHeader = header;
        mListView.addHeaderView(header.attach(getContext()), null, false);
    }

    @SuppressWarnings("unchecked")
    public <H extends VLListHeader> H getListHeader() {
        return (H) mHeader;
    }

    public void setListFooter(VLListFooter footer) {
        mFooter = footer;
        mListView.addFooterView(footer.attach(getContext()), null, false);
    }

    @SuppressWarnings("unchecked")
    public <F extends VLListFooter> F getListFooter() {
        // A list that set no footer of its own gets the common pull-up footer when one is first
        // asked for (the rank lists and the subscribe screen reset or hook it without setting one).
        if (mFooter == null) {
            setListFooter(new com.duowan.cydemex.common.VLListFooterCommon());
        }
        return (F) mFooter;
    }

    /** Makes the row maker of the type ahead of its first row. */
    public void registerType(Class<? extends VLListViewType<?>> type) {
        typeOf(type);
    }

    public void registerViewType(Class<? extends VLListViewType<?>> type) {
        typeOf(type);
    }

    public <T> void dataAddTail(Class<? extends VLListViewType<T>> type, T data) {
        dataAddTail(type, data, null);
    }

    public <T> void dataAddTail(Class<? extends VLListViewType<T>> type, T data, Object tag) {
        mItems.add(new VLListViewItem<T>(type, data, tag));
    }

    public <T> void datasAddTail(Class<? extends VLListViewType<T>> type, List<T> datas) {
        datasAddTail(type, datas, null);
    }

    public <T> void datasAddTail(Class<? extends VLListViewType<T>> type, List<T> datas, Object tag) {
        if (datas != null) {
            for (T data : datas) {
                dataAddTail(type, data, tag);
            }
        }
    }

    public <T> void dataInsertAtPos(int pos, Class<? extends VLListViewType<T>> type, T data) {
        dataInsertAtPos(pos, type, data, null);
    }

    public <T> void dataInsertAtPos(int pos, Class<? extends VLListViewType<T>> type, T data, Object tag) {
        mItems.add(Math.max(0, Math.min(pos, mItems.size())), new VLListViewItem<T>(type, data, tag));
    }

    public void removeDataItemOfIndex(int index) {
        if (index >= 0 && index < mItems.size()) {
            mItems.remove(index);
        }
    }

    public void dataClear() {
        mItems.clear();
    }

    /** Shows the data as it now stands; flag tells how it changed and is not needed to show it. */
    public void dataCommit(int flag) {
        mAdapter.notifyDataSetChanged();
    }

    /** Shows the data as it now stands, as one change; tag is not needed to show it. */
    public void dataCommitLock(Object tag) {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /** The data of the rows, in order (a copy). */
    @SuppressWarnings("rawtypes")
    public List getAllDatas() {
        List<Object> datas = new ArrayList<>();
        for (VLListViewItem<?> item : mItems) {
            datas.add(item.mData);
        }
        return datas;
    }

    /** The rows themselves, in order; a reordering shows after dataCommit. */
    public List<VLListViewItem<?>> getListViewItems() {
        return mItems;
    }

    public void scrollToEnd() {
        mListView.setSelection(mAdapter.getCount() - 1 + mListView.getHeaderViewsCount());
    }

    public void scrollToFirst() {
        mListView.setSelection(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((ev.getY() - mDownY) / 2);
                if (mHeader != null && dy > 0 && !mListView.canScrollVertically(-1)) {
                    mHeader.pull(dy);
                } else if (mFooter != null && dy < 0 && !mListView.canScrollVertically(1)) {
                    mFooter.pull(-dy);
                }
                if (mHeader != null && mHeader.mAddScrollEvent != null) {
                    mHeader.mAddScrollEvent.onListViewScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mHeader != null) {
                    mHeader.release();
                }
                if (mFooter != null) {
                    mFooter.release();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private VLListViewType typeOf(Class<?> cls) {
        VLListViewType type = mTypes.get(cls);
        if (type == null) {
            try {
                java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                type = (VLListViewType) constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("list item type without a no-argument constructor: " + cls, e);
            }
            mTypes.put(cls, type);
            mTypeOrder.add(cls);
        }
        return type;
    }

    private class ItemAdapter extends BaseAdapter {
        private static final int MAX_TYPES = 32;

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position).mData;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return MAX_TYPES;
        }

        @Override
        public int getItemViewType(int position) {
            Class<?> cls = mItems.get(position).mType;
            typeOf(cls);
            return mTypeOrder.indexOf(cls) % MAX_TYPES;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VLListViewItem item = mItems.get(position);
            VLListViewType type = typeOf(item.mType);
            View view = convertView;
            if (view == null) {
                view = type.onViewCreate(VLListView.this, position, LayoutInflater.from(getContext()), item.mData, item.mTag);
            }
            type.onViewUpdate(VLListView.this, position, view, item.mData, item.mTag);
            return view;
        }
    }
}
