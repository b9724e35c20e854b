/*
 * Shows a one-shot banner animation when a gift message arrives. The view inflates its layout into
 * itself and starts hidden. Each showHorse call clears the previous player and adds a fresh
 * SVGAImageView. It then hands parsing of the raw animation resource to TaskScheduler. When
 * parsing succeeds, it fills in the sender, receiver and channel text, makes the view visible and
 * plays the animation once. When the animation finishes, the view is hidden again.
 */
package com.duowan.yylove.engagement.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.scheduler.TaskScheduler;
import com.duowan.cydemex.common.scheduler.exception.ErrorBundle;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import nativemap.java.Types;

public class WhiteHorseView extends FrameLayout {

    private FrameLayout mContainer;

    private FrameLayout mSvgaContainer;

    private TextView mSvgaText;

    private TextView mChannel;

    public WhiteHorseView(@NonNull Context context) {
        super(context);
        init();
    }

    public WhiteHorseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhiteHorseView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout with this view as its parent and looks up the three children that
     * showHorse fills. The view starts GONE, so nothing appears until a parse succeeds.
     */
    private void init(){
        mContainer = (FrameLayout)inflate(getContext(), R.layout.whitehouse_content,this);
        mSvgaContainer = (FrameLayout)mContainer.findViewById(R.id.svga_container);
        mSvgaText = (TextView)mContainer.findViewById(R.id.svga_text);
        mChannel = (TextView)mContainer.findViewById(R.id.channel);
        setVisibility(GONE);
    }

    /**
     * Returns without any change when info or either nick is null, because success reads both
     * nicks.
     */
    public void showHorse(final Types.SPropsFullServiceInfo info) {
        if(info == null || info.recvNick == null || info.sendNick == null){
            return;
        }
        // Removes any earlier player, so only one animation view exists at a time even if calls
        // overlap.
        mSvgaContainer.removeAllViews();
        final SVGAImageView svgaImageView = new SVGAImageView(getContext());
        // -1 is MATCH_PARENT, so the player fills the container in both directions.
        LayoutParams layoutParams = new LayoutParams(-1,-1);
        mSvgaContainer.addView(svgaImageView,layoutParams);
        TaskScheduler.execute(new TaskScheduler.Task<SVGAVideoEntity>() {
            // Opens and parses the raw animation resource in the task body. The parsed entity is
            // handed to success.
            @Override
            public SVGAVideoEntity doInBackground() throws Exception {
                SVGAParser svgaParser = new SVGAParser(getContext());
                SVGAVideoEntity videoItem = svgaParser.parse(getContext().getResources().openRawResource(R.raw.whitehorse),"whitehorse");

                return videoItem;
            }

            // A null entity is ignored and leaves the view as it was.
            @Override
            public void success(SVGAVideoEntity videoItem) {
                if(videoItem != null) {
                    Log.d("WhiteHorse","success");

                    // Nicks longer than six characters are cut to their first six. For example,
                    // "abcdefgh" becomes "abcdef", while "abcd" is kept whole.
                    String send_nick = info.sendNick.length() > 6 ? info.sendNick.substring(0,6) : info.sendNick;
                    // Builds HTML in which both nicks share one colour and the joining words use
                    // another. Html.fromHtml then turns it into styled text.
                    String content = "<font color=\"#dc6ccd\">"+ send_nick + "</font>"+"<font color=\"#ffb274\"> 对 </font>"
                            + "<font color=\"#dc6ccd\">"+ (info.recvNick.length() > 6 ? info.recvNick.substring(0,6) : info.recvNick) + "</font>"+"<font color=\"#ffb274\"> 说 </font>";

                    Spanned spanned = Html.fromHtml(content);
                    mSvgaText.setText(spanned);
                    mChannel.setText("频道ID:"+info.asid);

                    // The view becomes visible only here, after text is set and parsing succeeded.
                    // A failed parse therefore never shows an empty banner.
                    setVisibility(VISIBLE);
                    SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                    SVGADrawable drawable = new SVGADrawable(videoItem,dynamicItem);
                    svgaImageView.setImageDrawable(drawable);

                    // Plays a single loop and clears the frame after it stops, so no last frame is
                    // left behind.
                    svgaImageView.setClearsAfterStop(true);
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                    svgaImageView.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        // Hides the whole view again once the single loop ends. The other
                        // callbacks do nothing.
                        @Override
                        public void onFinished() {
                            setVisibility(GONE);
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });

                }
            }

            // Only logs the message; visibility and the added player are left unchanged.
            @Override
            public void error(ErrorBundle errorBundle) {
                Log.d("WhiteHorse","errorBundle"+errorBundle.getErrorMessage());
            }
        });
    }
}
