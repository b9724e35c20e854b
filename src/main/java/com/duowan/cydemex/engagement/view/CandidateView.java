/*
 * Shows a slide-in panel that lists candidates of one sex for the engagement activity. It uses the
 * male layout for LEFT and the female layout for RIGHT. After it is built, it registers with
 * NotificationCenter and asks the EngagementModel for the holing mode and then for the candidate
 * list, and onCandidateResponse rebuilds the row of Candidate cards for its own sex. open adds the
 * panel to the host Activity's content view just off one screen edge and animates it in, and close
 * animates it back out. Because the animations do not keep their end state, the listener moves the
 * panel by rewriting its margins once each animation ends.
 */
package com.duowan.cydemex.engagement.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CandidateView extends LinearLayout {
    private Context mContext;
    /**
     * Shared by every CandidateView instance; both open and close empty it.
     */
    public static final List<Long> sSelectedUser = new ArrayList<>();
    private View mAttachView;
    private int mMarginTop;
    private int mMarginLeft;
    private View mRootView;
    /**
     * Length in milliseconds of both slide animations; it comes from the Builder, which defaults
     * to 1000.
     */
    private long mDuration;

    private TranslateAnimation animation;

    /**
     * LEFT shows and requests male candidates and enters from the right screen edge; RIGHT shows
     * and requests female candidates and enters from the left edge.
     */
    private Direction mDirection;

    private EngagementModel mEngagementModel;

    /**
     * Set by open and cleared by close before their animations end, so reStoreStateAfterAnimation
     * knows which resting position to apply.
     */
    private boolean mIsOpen;


    private ImageView mClose;
    private TextView mNum;
    private TextView mPatten;
    private TextView mTip;
    private LinearLayout mLayout;
    private HorizontalScrollView mScroll;

    /**
     * Passed to every Candidate built afterwards; it only changes at the end of open, so cards
     * built before the first open get false.
     */
    private boolean mIsCompere;


    private boolean mAutoMode;

    public enum Direction{
        RIGHT,
        LEFT
    }

    /**
     * Defaults to LEFT, 1000 ms and no attach view; with no attach view, open and close do
     * nothing.
     */
    public static class Builder{
        private Context mContext;
        private Direction mDirection = Direction.LEFT;
        private long mDuration = 1000;
        private View mView;

        public Builder(Context context){
            this.mContext = context;
        }

        public CandidateView build(){
            return new CandidateView(mContext, mView, mDirection, mDuration);
        }

        public Builder setDirection(Direction direction){
            this.mDirection = direction;
            return this;
        }

        public Builder setDuration(long duration){
            this.mDuration = duration;
            return this;
        }

        public Builder setView(View attach){
            this.mView = attach;
            return this;
        }

    }

    /**
     * Only the attach-view constructor inflates a layout and finds the child views; this
     * constructor and the one-argument one leave those fields null.
     */
    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CandidateView(Context context){
        this(context, null);
    }

    public CandidateView(Context context, View attachView, Direction direction, long duration){
        this(context, null);
        this.mAttachView = attachView;
        this.mDirection = direction;
        this.mDuration = duration;
        // The model is looked up once here; every later request and key-info read goes through it.
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);

        if(mDirection == Direction.LEFT){
            // With attachToRoot set to true, inflate returns the root itself, so mRootView is this
            // CandidateView, and this view is what gets added to the Activity content.
            mRootView = LayoutInflater.from(context).inflate(R.layout.engagement_candidate_man_cell, this, true);
            mClose = (ImageView) mRootView.findViewById(R.id.engagement_candidate_man_cell_close);
            mNum = (TextView) mRootView.findViewById(R.id.engagement_candidate_man_cell_num);
            mPatten = (TextView) mRootView.findViewById(R.id.engagement_candidate_man_cell_patten);
            mTip = (TextView) mRootView.findViewById(R.id.engagement_candidate_man_cell_text);
            mLayout = (LinearLayout) mRootView.findViewById(R.id.engagement_candidate_man_cell_layout);
            mScroll = (HorizontalScrollView) mRootView.findViewById(R.id.engagement_candidate_man_cell_scroll);
        }else{
            mRootView = LayoutInflater.from(context).inflate(R.layout.engagement_candidate_woman_cell, this, true);
            mClose = (ImageView) mRootView.findViewById(R.id.engagement_candidate_woman_cell_close);
            mNum = (TextView) mRootView.findViewById(R.id.engagement_candidate_woman_cell_num);
            mPatten = (TextView) mRootView.findViewById(R.id.engagement_candidate_woman_cell_patten);
            mTip = (TextView) mRootView.findViewById(R.id.engagement_candidate_woman_cell_text);
            mLayout = (LinearLayout) mRootView.findViewById(R.id.engagement_candidate_woman_cell_layout);
            mScroll = (HorizontalScrollView) mRootView.findViewById(R.id.engagement_candidate_woman_cell_scroll);
        }
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // Swallow clicks so they don't reach views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Runs last because refreshPatten writes into mPatten, which the inflation above must have
        // found first.
        init();
    }

    private void init(){
        // destroy undoes this registration; until destroy is called, this instance stays
        // registered.
        NotificationCenter.INSTANCE.addObserver(this);
        refreshPatten();
    }

    /**
     * After this call, open and close return at once because mRootView and mAttachView are null.
     */
    public void destroy(){
        if(mRootView.getParent() != null){
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }

        if(animation != null ){
            animation.cancel();
            // The listener is cleared after the cancel so no later callback from this animation
            // reaches the instance.
            animation.setAnimationListener(null);
        }
        animation = null;
        mContext = null;
        mAttachView = null;
        mRootView = null;
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Does nothing while the model has no key info, so no candidate request is sent in that case.
     */
    private void refreshPatten(){
        Types.SActivityKeyInfo mEngagementLiveInfo = mEngagementModel.getKeyInfo();
        if(mEngagementLiveInfo != null) {
            updatePatten(mEngagementLiveInfo.holingMode);
        }
    }

    /**
     * A mode other than auto or manual leaves the label unchanged; the candidate list is requested
     * again in every case.
     */
    public void updatePatten(Types.THolingMode mode){
        switch (mode) {
            case EHolingModeAuto:
                mPatten.setText(getResources().getString(R.string.engagement_holing_auto));
                break;
            case EHolingModeManual:
                mPatten.setText(getResources().getString(R.string.engagement_holing_manual));
                break;
        }
        refreshCandidate();
    }

    /**
     * Maps the panel side to the sex in the request: LEFT asks for males and RIGHT for females.
     * onCandidateResponse uses the same pairing to ignore replies meant for the other panel.
     */
    public void refreshCandidate(){
        if(mDirection == Direction.LEFT) {
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EMale);
        }else{
            mEngagementModel.sendGetCandidateRequest(Types.TSex.EFemale);
        }
    }

    /**
     * Replies for the other sex are ignored. The list passed in is edited in place: any entry
     * whose uid matches a guest seat is removed before display.
     */
    public void onCandidateResponse(List<Types.SCandidateInfo> candidate, Types.TSex tSex){
        if(tSex == Types.TSex.EMale && mDirection == Direction.LEFT || tSex == Types.TSex.EFemale && mDirection == Direction.RIGHT) {
            mLayout.removeAllViews();
            Types.SActivityKeyInfo mEngagementLiveInfo = mEngagementModel.getKeyInfo();

            // Drop candidates who already occupy a guest seat
            if(mEngagementLiveInfo != null && !FP.empty(mEngagementLiveInfo.guestSeatInfo) && candidate != null && candidate.size() > 0) {
                for (Iterator<Types.SCandidateInfo> iterator = candidate.iterator(); iterator.hasNext(); ) {
                    Types.SCandidateInfo candidateInfo = iterator.next();
                    for (Types.SGuestSeatInfo guestSeatInfo : mEngagementLiveInfo.guestSeatInfo) {
                        if(candidateInfo.uid == guestSeatInfo.uid) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that calling list.remove inside this
                            // loop would raise.
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            if (candidate != null && candidate.size() > 0) {
                mTip.setVisibility(INVISIBLE);
                mScroll.setVisibility(VISIBLE);
                mNum.setText(String.valueOf(candidate.size()));
                // Relies on the scroll view having been measured; before layout the width is 0 and
                // the computed margin becomes negative.
                int width = mScroll.getMeasuredWidth();
                int candidateWidth = (int) getResources().getDimension(R.dimen.engagement_candidate_size_width);
                int padding = (int) getResources().getDimension(R.dimen.engagement_candidate_padding);
                // Fits four cards across the scroll width. For example, width 1000, card width 200
                // and padding 20 give (1000 - 800 - 40) / 3 = 53 px between cards.
                int margin = (width - candidateWidth * 4 - padding * 2) / 3;
                // One LayoutParams object is shared by every card added in this pass.
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Male cards take the gap on their right and female cards on their left, so the
                // spacing mirrors the panel side.
                if (tSex == Types.TSex.EMale){
                    params.setMargins(0, 0, margin, 0);
                } else {
                    params.setMargins(margin, 0, 0, 0);
                }
                boolean getMyUserInfoFail = false;
                for (int ii = 0; ii < candidate.size(); ii++) {
                    Types.SCandidateInfo sCandidateInfo;
                    if(tSex == Types.TSex.EMale) {
                        sCandidateInfo = candidate.get(ii);
                    }else{
                        // Female candidates are added in reverse order: a list [A, B, C] is added
                        // as C, B, A.
                        sCandidateInfo = candidate.get(candidate.size() - (1+ii));
                    }
                    long uid = sCandidateInfo.uid;
                    final Candidate newCandiadate = new Candidate.Builder(mContext).
                            setUid(uid).
                            isFmale(mDirection == Direction.RIGHT).
                            setIsAutoMode(mPatten.getText().equals(getResources().getString(R.string.engagement_holing_auto))).
                            setIsCompere(mIsCompere).build();
                    newCandiadate.setRp(sCandidateInfo.character);

                    // The uid > 0 test keeps an unset id of 0 from being treated as the local
                    // user.
                    if (uid == mEngagementModel.getMyUid() && uid > 0) {
                        newCandiadate.setName(getResources().getString(R.string.engagement_me));
                        // The wait position is shown one-based, so position 0 appears as 1.
                        newCandiadate.setNum((int) mEngagementModel.getWaitPosition() + 1,
                                mDirection == Direction.LEFT);
                        newCandiadate.setUrl(mEngagementModel.getMyPortrait());
                        // The model's own character value replaces the one from the candidate list
                        // only when it is positive.
                        if (mEngagementModel.getCharacter() > 0) {
                            newCandiadate.setRp(mEngagementModel.getCharacter());
                        }
                    } else {
                        Types.SPersonBaseInfo userBaseInfo = mEngagementModel.getUserBaseInfo(uid);
                        if (userBaseInfo != null) {
                            // An empty nickname leaves the card with whatever name it shows by
                            // default.
                            if(!userBaseInfo.nickname.equals("")){
                                newCandiadate.setName(userBaseInfo.nickname);
                            }
                            newCandiadate.setUrl(userBaseInfo.portrait);
                        }else{
                            // The card is still added, just without a name or portrait.
                            getMyUserInfoFail = true;
                        }
                    }
                    mLayout.addView(newCandiadate, params);
                }

                // If any candidate had no cached base info, the list is requested again so a later
                // reply can fill in the missing names and portraits.
                if(getMyUserInfoFail){
                    refreshCandidate();
                }

            } else {
                // Covers a null or empty list, including one emptied by the guest-seat filter: the
                // tip is shown and the count reads 0.
                mScroll.setVisibility(INVISIBLE);
                mTip.setVisibility(VISIBLE);
                mNum.setText(String.valueOf(0));
            }
        }

    }

    /**
     * height is added to the attach view's y position to give the panel's top margin. The panel
     * width is nine tenths of the screen width, so a 1080 px screen gives 972.
     */
    public void open(int height, boolean isCompere) {
        if (mAttachView == null || mRootView == null){return;}
        Point pointCandidate = getAttachViewCoordinates();
        mMarginLeft = getScreenSize().x * 9 / 10;
        mMarginTop = pointCandidate.y + height;

        // The panel is added only on the first open; later opens reuse the layout params left by
        // reStoreStateAfterAnimation.
        if (mRootView.getParent() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mMarginLeft, mAttachView.getMeasuredHeight());
            if (mDirection == Direction.LEFT) {
                // A LEFT panel starts just past the right screen edge; a RIGHT panel starts fully
                // off the left edge.
                layoutParams.setMargins(getScreenSize().x, mMarginTop, 0, 0);
            } else {
                layoutParams.setMargins(-mMarginLeft, mMarginTop, 0, 0);
            }
            addViewToCurrentContainer(mRootView, layoutParams);
        }

        // Slides by the panel width, leftward for LEFT and rightward for RIGHT. On a 1080 px
        // screen a LEFT panel moves from margin 1080 to 108.
        if (mDirection == Direction.LEFT) {
            animation = new TranslateAnimation(0
                    , -mMarginLeft,
                    0, 0);
        } else {
            animation = new TranslateAnimation(0
                    , mMarginLeft,
                    0, 0);
        }

        animation.setDuration(mDuration);
        // Without fill-after the view snaps back when the animation ends, so the listener sets the
        // final margins instead.
        animation.setFillAfter(false);
        animation.setAnimationListener(new CandidateAnimationListener());
        mRootView.startAnimation(animation);
        // Set before the animation ends so the end handler applies the open position.
        mIsOpen = true;
        mAttachView.setVisibility(INVISIBLE);
        sSelectedUser.clear();
        mIsCompere = isCompere;
    }

    /**
     * Reverses open: slides the panel back off its own edge and shows the attach view again,
     * leaving mIsCompere unchanged.
     */
    public void close() {
        if (mAttachView == null || mRootView == null){return;}
        if (mDirection == Direction.LEFT) {
            animation = new TranslateAnimation(0
                    , mMarginLeft,
                    0, 0);
        } else {
            animation = new TranslateAnimation(0
                    , -mMarginLeft,
                    0, 0);
        }
        animation.setDuration(mDuration);
        animation.setFillAfter(false);
        animation.setAnimationListener(new CandidateAnimationListener());
        mRootView.startAnimation(animation);
        mIsOpen = false;
        mAttachView.setVisibility(VISIBLE);
        sSelectedUser.clear();
    }

    class CandidateAnimationListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Runs after both open and close; mIsOpen decides which resting position is applied.
            reStoreStateAfterAnimation();
            if (mRootView == null) return;
            mRootView.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    private void reStoreStateAfterAnimation() {
        if (mRootView == null) return;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        if(mDirection == Direction.LEFT){
            if(mIsOpen){
                // An open LEFT panel rests at screen width minus panel width, for example 1080 -
                // 972 = 108; when closed it sits at 1080, just off screen.
                layoutParams.setMargins(getScreenSize().x - mMarginLeft, mMarginTop, 0, 0);
            }else{
                layoutParams.setMargins(getScreenSize().x, mMarginTop, 0, 0);
            }
        }else{
            if(mIsOpen){
                // An open RIGHT panel rests at 0; when closed it sits at minus its own width,
                // fully off the left edge.
                layoutParams.setMargins(0, mMarginTop, 0, 0);
            }else{
                layoutParams.setMargins(-mMarginLeft, mMarginTop, 0, 0);
            }
        }
        mRootView.setLayoutParams(layoutParams);
    }

    /**
     * The content view is treated as a ViewGroup; a ClassCastException at that point is rethrown
     * with a message about the layout params.
     */
    private void addViewToCurrentContainer(View view, FrameLayout.LayoutParams layoutParams){
        ViewGroup content = null;
        try {
            content = (ViewGroup) getActivityContentView();
            content.addView(view, layoutParams);
        }catch (ClassCastException e){
            throw new ClassCastException("layoutParams must be an instance of FrameLayout.LayoutParams.");
        }
    }

    /**
     * Converts the attach view's screen position into a position relative to the Activity content
     * view. The y offset is the visible frame's bottom minus the content height: a frame top of
     * 75, a frame height of 1845 and a content height of 1845 subtract 75.
     */
    private Point getAttachViewCoordinates(){
        int[] location = new int[2];
        int candidateViewX;
        int candidateViewY;
        mAttachView.getLocationOnScreen(location);
        candidateViewX = location[0];
        candidateViewY = location[1];
        Rect rect = new Rect();
        getActivityContentView().getWindowVisibleDisplayFrame(rect);
        // The x offset is the screen width minus the content width, which is 0 when the content
        // spans the full width.
        candidateViewX -= (getScreenSize().x - getActivityContentView().getMeasuredWidth());
        candidateViewY -= (rect.height() + rect.top - getActivityContentView().getMeasuredHeight());
        return new Point(candidateViewX, candidateViewY);
    }

    /**
     * Requires the attach view's context to be an Activity; otherwise the ClassCastException is
     * rethrown with its own message.
     */
    public View getActivityContentView() {
        try {
            Window window = ((Activity)mAttachView.getContext()).getWindow();
            View decorView = window.getDecorView();
            return decorView.findViewById(android.R.id.content);
        }catch (ClassCastException ex){
            throw new ClassCastException("Please provide an Activity context for this FloatingActionMenu.");
        }
    }

    /**
     * Reads the default display size through the attach view's context; open and close check
     * mAttachView for null before reaching this.
     */
    private Point getScreenSize(){
        Point size = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        return size;
    }

    private WindowManager getWindowManager() {
        return (WindowManager) mAttachView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean isOpen(){
        return mIsOpen;
    }

}
