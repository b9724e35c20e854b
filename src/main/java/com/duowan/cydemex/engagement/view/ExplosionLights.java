/*
 * Plays a one-shot overlay animation that links two on-screen views: a half-opacity shade, two
 * heart badges with avatars and numbers, an arrow and a two-part name card are added to the
 * container reached through mManViewHelper and animated from a single start call. Callers pass the
 * display values to setShowParams and then call startAnimation, which builds fresh views, fills
 * them, and collects the heart, arrow and card animators into one AnimatorSet whose steps are
 * ordered only by start delays. When the set ends, a flower fall starts, and 5800 ms later a
 * flower spread starts, the overlay is removed and the display values are blanked.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLScheduler;

import java.util.ArrayList;
import java.util.List;

public class ExplosionLights {

    /**
     * Must be an Activity, because the end callback casts it to Activity to start both flower
     * animations.
     */
    private Context mContext;
    /**
     * Created on the first start and kept across runs; every overlay view, for both sides, is
     * added and removed through it, and it also supplies the screen width used to place the cards.
     */
    private ViewHelper mManViewHelper;
    /**
     * Used only to read the woman view's anchor point.
     */
    private ViewHelper mWomanViewHelper;
    private View mManView;
    private View mWomanView;

    private View mManHeart;
    private View mWomanHeart;
    private TextView mManNum;
    private TextView mWomanNum;
    private ImageView mManAvatar;
    private ImageView mWomanAvatar;

    private ImageView mArrowHead;
    private ImageView mArrowTail;
    /**
     * Distance each heart slides toward the other, a third of the horizontal gap between the
     * anchors; heartAnimation sets it and arrowAnimation reads it, so the hearts must be built
     * first.
     */
    private int heartTranslateX;

    /**
     * Set when a run starts and cleared only in removeAllView, about 5800 ms after the set ends;
     * while it is true, startAnimation does nothing.
     */
    private boolean isAnimation=false;
    /**
     * Passed to both helpers' coordinate lookups in startAnimation.
     */
    private int mActionBarHigh;
    private TextView mCardFront;
    private TextView mCardBehind;
    private View mShadeView;

    /**
     * Display values from setShowParams; startAnimation reads them once per run and cleanData
     * blanks them when the run finishes.
     */
    private String womanAvatar;
    private String womanNum;
    private String manAvatar;
    private String manNum;
    private String womanName;
    private String manName;
    public ExplosionLights(Context context, View womanView, View manView, int actionBarHigh){
        mContext=context;
        mManView=manView;
        mWomanView=womanView;
        mActionBarHigh=actionBarHigh;
    }

    /**
     * Builds new instances of every overlay view on each run, so a run never reuses the views of
     * the previous one. Both hearts come from the same layout and differ only in their heart and
     * number backgrounds; layout params are supplied later, where each view is placed.
     */
    public void initView() {
        // Inflated with a null parent, so the layout root gets no container params here;
        // heartAnimation supplies FrameLayout params when it adds the heart.
        mManHeart = LayoutInflater.from(mContext).inflate(R.layout.engagement_explosion_heart, null);
        mManHeart.findViewById(R.id.engagement_explosion_heart).setBackgroundResource(R.drawable.engagement_heart_man);
        mManAvatar = (ImageView) mManHeart.findViewById(R.id.engagement_explosion_avatar);
        mManNum = (TextView) mManHeart.findViewById(R.id.engagement_explosion_num);
        mManNum.setBackgroundResource(R.drawable.engagement_num_man);

        mWomanHeart = LayoutInflater.from(mContext).inflate(R.layout.engagement_explosion_heart, null);
        mWomanHeart.findViewById(R.id.engagement_explosion_heart).setBackgroundResource(R.drawable.engagement_heart_woman);
        mWomanAvatar = (ImageView) mWomanHeart.findViewById(R.id.engagement_explosion_avatar);
        mWomanNum = (TextView) mWomanHeart.findViewById(R.id.engagement_explosion_num);
        mWomanNum.setBackgroundResource(R.drawable.engagement_num_woman);

        mArrowHead = new ImageView(mContext);
        mArrowHead.setBackgroundResource(R.drawable.engagement_arrow_head);
        mArrowTail = new ImageView(mContext);
        mArrowTail.setBackgroundResource(R.drawable.engagement_arrow_tail);

        mCardFront = new TextView(mContext);
        mCardFront.setBackgroundResource(R.drawable.engagement_card_front);
        mCardBehind = new TextView(mContext);
        mCardBehind.setBackgroundResource(R.drawable.engagement_card_behind);

        // Half-opacity layer that startAnimation adds before any other overlay view.
        mShadeView=new View(mContext);
        mShadeView.setBackgroundColor(mContext.getResources().getColor(R.color.shadeColor));
        mShadeView.setAlpha(0.5f);
    }

    /**
     * Must be called before startAnimation, which reads these values; a finished run blanks them
     * again.
     */
    public void setShowParams(String womanAvatar,String womanNum,String manAvatar,String manNum,String womanName,String manName){
        this.womanAvatar=womanAvatar;
        this.womanNum=womanNum;
        this.manAvatar=manAvatar;
        this.manNum=manNum;
        this.womanName=womanName;
        this.manName=manName;
    }

    /**
     * Places both hearts at their anchor points at zero scale and returns their animators, with
     * timings measured from the moment the set starts. The man heart grows to 1 and the woman
     * heart to 0.9 over 500 ms, both pulse from 500 ms, tilt at 1400 ms and slide toward each
     * other at 1700 ms.
     */
    private List<Animator> heartAnimation(Point woman,Point man){
        List<Animator> mAnimatorList=new ArrayList<Animator>();
        // Example: man.x 600 and woman.x 120 give (600 − 120) / 3 = 160, so the hearts end at 440
        // and 280, leaving a third of the original 480 gap; integer division drops any remainder.
        heartTranslateX = (man.x-woman.x)/3;

        // 心形添加初始位置
        FrameLayout.LayoutParams heartManParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_heart_width),(int)mContext.getResources().getDimension(R.dimen.engagement_heart_high));
        // The margins put the heart's top-left corner on the anchor point, and the later
        // translations are offsets from there.
        heartManParams.setMargins(man.x, man.y, 0, 0);
        mManViewHelper.addViewToCurrentContainer(mManHeart, heartManParams);
        // At zero scale the heart has no visible size until its grow animator runs.
        mManHeart.setScaleX(0);
        mManHeart.setScaleY(0);
        FrameLayout.LayoutParams heartWomanParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_heart_width),(int)mContext.getResources().getDimension(R.dimen.engagement_heart_high));
        heartWomanParams.setMargins(woman.x, woman.y, 0, 0);
        // The woman heart is also added through mManViewHelper, so both hearts share the arrow's
        // and card's container.
        mManViewHelper.addViewToCurrentContainer(mWomanHeart, heartWomanParams);
        mWomanHeart.setScaleX(0);
        mWomanHeart.setScaleY(0);

        // 初始放大
        PropertyValuesHolder bigScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1);
        PropertyValuesHolder bigScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1);
        PropertyValuesHolder smallScaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f);
        PropertyValuesHolder smallScaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f);
        ObjectAnimator manHeartOScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mManHeart, bigScaleXHolder, bigScaleYHolder);
        manHeartOScaleAnimator.setDuration(500);
        manHeartOScaleAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        mAnimatorList.add(manHeartOScaleAnimator);
        ObjectAnimator womanHeartOScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mWomanHeart, smallScaleXHolder, smallScaleYHolder);
        womanHeartOScaleAnimator.setDuration(500);
        womanHeartOScaleAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        mAnimatorList.add(womanHeartOScaleAnimator);

        //0.5秒缩放动画完成后，开始作3次缩小动画
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
        PropertyValuesHolder pvhScaleX1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f);
        PropertyValuesHolder pvhScaleY1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f);
        ObjectAnimator manHeartAnimator = ObjectAnimator.ofPropertyValuesHolder(mManHeart, pvhScaleX, pvhScaleY);
        manHeartAnimator.setDuration(400);
        // A repeat count of 3 gives four 400 ms passes, reversing direction each time, so each
        // pulse runs from 500 ms to 2100 ms and ends on the value it started from.
        manHeartAnimator.setRepeatCount(3);
        manHeartAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        manHeartAnimator.setStartDelay(500);
        manHeartAnimator.setInterpolator (new LinearInterpolator());
        mAnimatorList.add(manHeartAnimator);
        ObjectAnimator wocamHeartAnimator = ObjectAnimator.ofPropertyValuesHolder(mWomanHeart, pvhScaleX1, pvhScaleY1);
        wocamHeartAnimator.setDuration(400);
        wocamHeartAnimator.setRepeatCount(3);
        wocamHeartAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        wocamHeartAnimator.setStartDelay(500);
        wocamHeartAnimator.setInterpolator (new LinearInterpolator());
        mAnimatorList.add(wocamHeartAnimator);

        // The man heart tilts +10° and the woman heart −10°, from 1400 ms for 300 ms, so both
        // reach their tilt at 1700 ms, just as the slide begins.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION, 10f);
        PropertyValuesHolder pvhRotation1 = PropertyValuesHolder.ofFloat(View.ROTATION, -10f);
        ObjectAnimator manRotationAnimator = ObjectAnimator.ofPropertyValuesHolder(mManHeart, pvhRotation);
        manRotationAnimator.setDuration(300);
        manRotationAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        manRotationAnimator.setStartDelay(1400);
        mAnimatorList.add(manRotationAnimator);
        ObjectAnimator wocamRotationAnimator = ObjectAnimator.ofPropertyValuesHolder(mWomanHeart, pvhRotation1);
        wocamRotationAnimator.setDuration(300);
        wocamRotationAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        wocamRotationAnimator.setStartDelay(1400);
        mAnimatorList.add(wocamRotationAnimator);

        // 1.7秒时 两颗心开始移动
        PropertyValuesHolder pvhTranslation = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -heartTranslateX);
        PropertyValuesHolder pvhTranslation1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, heartTranslateX);
        ObjectAnimator mManTranslationAnimator = ObjectAnimator.ofPropertyValuesHolder(mManHeart, pvhTranslation);
        mManTranslationAnimator.setDuration(200);
        mManTranslationAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        mManTranslationAnimator.setStartDelay(1700);
        mAnimatorList.add(mManTranslationAnimator);
        ObjectAnimator mWomanTranslationAnimator = ObjectAnimator.ofPropertyValuesHolder(mWomanHeart, pvhTranslation1);
        mWomanTranslationAnimator.setDuration(200);
        mWomanTranslationAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        mWomanTranslationAnimator.setStartDelay(1700);
        mAnimatorList.add(mWomanTranslationAnimator);
        return mAnimatorList;
    }

    /**
     * Slides an arrow head and tail in from the left edge so that they line up with the hearts'
     * final positions; it reads heartTranslateX, so heartAnimation must run first.
     */
    private List<Animator> arrowAnimation(Point woman,Point man){
        List<Animator> mAnimatorList=new ArrayList<Animator>();

        // Head target: the man heart's final left edge plus the heart width, which is that heart's
        // final right edge. Example: man.x 600, heartTranslateX 160 and heart width 100 give 540;
        // the head starts at left −headWidth, so after moving 540 its right edge sits at 540,
        // flush with the moved heart.
        int arrowHeadTranslateX = man.x-heartTranslateX+(int)mContext.getResources().getDimension(R.dimen.engagement_heart_width);
        // The tail starts at left −tailWidth, so moving woman.x + heartTranslateX + 5/6 of
        // tailWidth leaves its left edge one sixth of its width before the woman heart's final
        // left edge.
        int arrowTailTranslateX = woman.x+heartTranslateX + (int)mContext.getResources().getDimension(R.dimen.engagement_arrow_tail_width)*5/6;

        FrameLayout.LayoutParams arrowHeadParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_arrow_head_width),(int)mContext.getResources().getDimension(R.dimen.engagement_arrow_head_high));
        // A negative left margin equal to the view's width puts it just past the left edge; its
        // top sits 200 px below the woman anchor.
        arrowHeadParams.setMargins(-(int)mContext.getResources().getDimension(R.dimen.engagement_arrow_head_width),woman.y+200, 0, 0);
        mArrowHead.setLayoutParams(arrowHeadParams);
        mManViewHelper.addViewToCurrentContainer(mArrowHead, arrowHeadParams);
        FrameLayout.LayoutParams arrowTailParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_arrow_tail_width),(int)mContext.getResources().getDimension(R.dimen.engagement_arrow_tail_high));
        arrowTailParams.setMargins(-(int)mContext.getResources().getDimension(R.dimen.engagement_arrow_tail_width),woman.y+200, 0, 0);
        mArrowTail.setLayoutParams(arrowTailParams);
        mManViewHelper.addViewToCurrentContainer(mArrowTail,1, arrowTailParams);

        // 箭头逆时针旋转6度
        PropertyValuesHolder propertyValuesHolderHeadRotation = PropertyValuesHolder.ofFloat(View.ROTATION, -6f);
        ObjectAnimator ArrowAnimatorHeadRotation = ObjectAnimator.ofPropertyValuesHolder(mArrowHead, propertyValuesHolderHeadRotation);
        ArrowAnimatorHeadRotation.setDuration(100);
        ArrowAnimatorHeadRotation.setInterpolator (new OvershootInterpolator(0.9f));
        ArrowAnimatorHeadRotation.setStartDelay(1900);
        mAnimatorList.add(ArrowAnimatorHeadRotation);
        PropertyValuesHolder propertyValuesHolderTailRotation = PropertyValuesHolder.ofFloat(View.ROTATION, -6f);
        ObjectAnimator ArrowAnimatorTailRotation = ObjectAnimator.ofPropertyValuesHolder(mArrowTail, propertyValuesHolderTailRotation);
        ArrowAnimatorTailRotation.setDuration(100);
        ArrowAnimatorTailRotation.setInterpolator (new OvershootInterpolator(0.9f));
        ArrowAnimatorTailRotation.setStartDelay(1900);
        mAnimatorList.add(ArrowAnimatorTailRotation);


        // 箭头、箭尾从左侧移入
        PropertyValuesHolder headHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, arrowHeadTranslateX);
        // While sliding, the head rises 110 px and the tail 70 px. The tail starts 100 ms later,
        // at 2100 ms, so it ends at 2300 ms, the latest end of any animator in the set.
        PropertyValuesHolder headHolder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -110);
        ObjectAnimator headAnimator = ObjectAnimator.ofPropertyValuesHolder(mArrowHead, headHolder, headHolder1);
        headAnimator.setDuration(200);
        headAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        headAnimator.setStartDelay(2000);
        mAnimatorList.add(headAnimator);
        PropertyValuesHolder tailHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, arrowTailTranslateX);
        PropertyValuesHolder tailHolder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -70);
        ObjectAnimator tailAnimator = ObjectAnimator.ofPropertyValuesHolder(mArrowTail, tailHolder, tailHolder1);
        tailAnimator.setDuration(200);
        tailAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        tailAnimator.setStartDelay(2100);
        mAnimatorList.add(tailAnimator);
        return mAnimatorList;
    }

    /**
     * Slides the back card in from the left and the front card in from the right so that both end
     * centred horizontally; the front card carries the name text, and its text styling is set
     * here.
     */
    private List<Animator> cardAnimation(Point woman,Point man){
        List<Animator> mAnimatorList=new ArrayList<Animator>();
        FrameLayout.LayoutParams cardBehindParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_width),(int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_high));
        // The back card starts just past the left edge, 320 px below the woman anchor; the front
        // card starts at the screen width, just past the right edge, 320 px below the man anchor.
        cardBehindParams.setMargins(-(int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_width),woman.y+320, 0, 0);
        mCardBehind.setLayoutParams(cardBehindParams);
        mManViewHelper.addViewToCurrentContainer(mCardBehind, cardBehindParams);
        FrameLayout.LayoutParams cardFrontParams = new FrameLayout.LayoutParams((int)mContext.getResources().getDimension(R.dimen.engagement_card_front_width),(int)mContext.getResources().getDimension(R.dimen.engagement_card_front_high));
        cardFrontParams.setMargins(mManViewHelper.getScreenSize().x,man.y+320, 0, 0);
        mCardFront.setLayoutParams(cardFrontParams);

        mCardFront.setTextColor(mContext.getResources().getColor(R.color.engagement_textColor_white));
        mCardFront.setTextSize(14);
        mCardFront.setGravity(Gravity.CENTER);
        mCardFront.setSingleLine(true);
        mCardBehind.setEllipsize(TextUtils.TruncateAt.END);
        mManViewHelper.addViewToCurrentContainer(mCardFront,cardFrontParams);

        // 卡片逆时针旋转5度
        PropertyValuesHolder CardFrontRotation = PropertyValuesHolder.ofFloat(View.ROTATION, -5f);
        ObjectAnimator CardFrontAnimatorRotation = ObjectAnimator.ofPropertyValuesHolder(mCardFront, CardFrontRotation);
        CardFrontAnimatorRotation.setDuration(100);
        CardFrontAnimatorRotation.setInterpolator (new OvershootInterpolator(0.9f));
        CardFrontAnimatorRotation.setStartDelay(1900);
        mAnimatorList.add(CardFrontAnimatorRotation);
        PropertyValuesHolder cardBehindRotation = PropertyValuesHolder.ofFloat(View.ROTATION, -5f);
        ObjectAnimator cardBehindAnimatorRotation = ObjectAnimator.ofPropertyValuesHolder(mCardBehind, cardBehindRotation);
        cardBehindAnimatorRotation.setDuration(100);
        cardBehindAnimatorRotation.setInterpolator (new OvershootInterpolator(0.9f));
        cardBehindAnimatorRotation.setStartDelay(1900);
        mAnimatorList.add(cardBehindAnimatorRotation);

        // 向两边移动
        PropertyValuesHolder cardFrontHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(mManViewHelper.getScreenSize().x+(int)mContext.getResources().getDimension(R.dimen.engagement_card_front_width))/2);
        PropertyValuesHolder cardFrontHolder1 = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -100);
        ObjectAnimator cardFrontAnimator = ObjectAnimator.ofPropertyValuesHolder(mCardFront, cardFrontHolder, cardFrontHolder1);
        cardFrontAnimator.setDuration(200);
        cardFrontAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        cardFrontAnimator.setStartDelay(2000);
        mAnimatorList.add(cardFrontAnimator);


        // The back card starts at −width, so it must move the centred left plus its own width; its
        // final left is (screen − width) / 2.
        PropertyValuesHolder cardBehindHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, (mManViewHelper.getScreenSize().x-(int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_width))/2+(int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_width));
        // The back card rises 70 px plus half of the front card's extra height, so a taller front
        // card pulls it up further.
        PropertyValuesHolder cardBehindHolder1= PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -70-((int)mContext.getResources().getDimension(R.dimen.engagement_card_front_high)-(int)mContext.getResources().getDimension(R.dimen.engagement_card_behind_high))/2);
        ObjectAnimator cardBehindAnimator = ObjectAnimator.ofPropertyValuesHolder(mCardBehind, cardBehindHolder, cardBehindHolder1);
        cardBehindAnimator.setDuration(200);
        cardBehindAnimator.setInterpolator (new OvershootInterpolator(0.9f));
        cardBehindAnimator.setStartDelay(2000);
        mAnimatorList.add(cardBehindAnimator);
        return mAnimatorList;
    }
    /**
     * Starts a run unless one is already active. Views are rebuilt and filled first, the shade is
     * added before the hearts, arrow and card, and heartAnimation runs before arrowAnimation
     * because it sets heartTranslateX.
     */
    public void startAnimation(){
        if(!isAnimation) {
            if (mManViewHelper == null)
                mManViewHelper = new ViewHelper(mManView);
            if (mWomanViewHelper == null)
                mWomanViewHelper = new ViewHelper(mWomanView);
            initView();
            //  ------------- 给控件加上图片显示--------------
            Image.loadAvatar(manAvatar, mManAvatar);
            mManNum.setText(manNum);
            Image.loadAvatar(womanAvatar, mWomanAvatar);
            mWomanNum.setText(womanNum);
            // get2EllipsizeStr receives the front card's width and text paint, the "&" separator
            // and both names; its result becomes the card text.
            String str = StringUtils.get2EllipsizeStr(
                    (int)mContext.getResources().getDimension(R.dimen.engagement_card_front_width), mCardFront.getPaint(), "&",
                    womanName, manName);
            mCardFront.setText(str);
            //------------开始动画-------------------
            mManViewHelper.addViewToCurrentContainer(mShadeView, null);
            AnimatorSet mAnimatorSet = new AnimatorSet();
            List<Animator> mAnimatorList = new ArrayList<Animator>();
            // Both anchor points use the same action bar height and feed all three animator
            // builders.
            Point man = mManViewHelper.getAttachViewCoordinates(mActionBarHigh);
            Point woman = mWomanViewHelper.getAttachViewCoordinates(mActionBarHigh);
            mAnimatorList.addAll(heartAnimation(woman,man));
            mAnimatorList.addAll(arrowAnimation(woman,man));
            mAnimatorList.addAll(cardAnimation(woman, man));

            // All animators start together and are ordered only by their start delays, so changing
            // one delay or duration shifts that step relative to the rest.
            mAnimatorSet.playTogether(mAnimatorList);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator arg0) {
                }
                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                //退场
                @Override
                public void onAnimationEnd(Animator arg0) {
                    // A context that is not an Activity throws ClassCastException here.
                    FlowersFallAnimation flowersFallAnimation = new FlowersFallAnimation((Activity) mContext);
                    flowersFallAnimation.startAnimation();
                    VLScheduler.instance.schedule(5800, 0, new VLBlock() {
                        @Override
                        public void process(boolean arg0) {

                            // The teardown runs only when the block's argument is false: the
                            // spread animation starts, the overlay views are removed, which also
                            // clears isAnimation, and the display values are blanked.
                            if(!arg0) {
                                FlowersSpreadAnimation mFlowersSpread = new FlowersSpreadAnimation((Activity) mContext);
                                mFlowersSpread.startAnimation();
                                removeAllView();
                                cleanData();
                            }
                        }
                    });

                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });

            mAnimatorSet.start();
            isAnimation=true;
        }
    }
    /**
     * Removes every overlay view through the same helper that added them, then reopens
     * startAnimation for the next run.
     */
    private void removeAllView(){
        mManViewHelper.removeViewFromCurrentContainer(mManHeart);
        mManViewHelper.removeViewFromCurrentContainer(mWomanHeart);
        mManViewHelper.removeViewFromCurrentContainer(mArrowHead);
        mManViewHelper.removeViewFromCurrentContainer(mArrowTail);
        mManViewHelper.removeViewFromCurrentContainer(mCardFront);
        mManViewHelper.removeViewFromCurrentContainer(mCardBehind);
        mManViewHelper.removeViewFromCurrentContainer(mShadeView);
        isAnimation=false;
    }
    /**
     * Blanks the six display fields so a finished run's values are not reused; the next run shows
     * whatever setShowParams supplies afterward.
     */
    private void cleanData(){
        womanAvatar="";
        womanNum="";
        manAvatar="";
        manNum="";
        womanName="";
        manName="";
    }
}
