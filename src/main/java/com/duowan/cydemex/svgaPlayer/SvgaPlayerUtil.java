/*
 * Queues SVGAPlayer animations and plays them one at a time in an overlay that is inflated into a
 * given ViewGroup. addSvga parses a raw resource on the repository IO thread and configures a
 * player with this object as its callback. It then posts the player to the UI thread, where add
 * queues it only while the VLActivity is started or resumed. startPlay takes the next player when
 * none is playing, shows the overlay, sets the victory text and top margin, and starts the
 * animation. onFinished removes the finished view, clears isPlaying and calls startPlay again, so
 * the queue drains in order, while stopSvga and cancelSvga reset the shared isPlaying and
 * currentPlayer state.
 */
package com.duowan.cydemex.svgaPlayer;
import com.opensource.svgaplayer.SVGAPlayer;

import android.graphics.Color;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.VLActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.concurrent.LinkedBlockingQueue;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 该生命周期随 VLActivity绑定
 * VLActivity未处于启动或恢复状态时，新加入的 svga效果不再播放
 */
@Deprecated
public class SvgaPlayerUtil implements SVGAPlayerCallback {


    private TextView victoryCountView;
    private SVGAParser parser;
    /**
     * This FIFO holds players waiting to play; add fills it and startPlay takes one element each
     * time it starts an animation.
     */
    private LinkedBlockingQueue<SVGAPlayer> players = new LinkedBlockingQueue<>();
    /**
     * This flag guards startPlay so only one player is shown at a time; startPlay sets it, and
     * onFinished and stopSvga clear it.
     */
    volatile boolean isPlaying = false;
    private VLActivity activity;
    private FrameLayout frameLayout;
    /**
     * This is the top margin for the heart animation, read once from resources in the constructor.
     */
    private int engagementTitleHeight;
    /**
     * This holds the player last taken from the queue; nothing resets it after the player
     * finishes, so stopSvga and cancelSvga can still see a player that has ended.
     */
    private SVGAPlayer currentPlayer;
    private View root;

    public SvgaPlayerUtil(ViewGroup viewGroup, VLActivity activity) {
        // The overlay is inflated with no parent, then added to viewGroup to fill it, and stays
        // hidden until something plays.
        this.root = LayoutInflater.from(activity).inflate(R.layout.svga_layou, null);
        victoryCountView = root.findViewById(R.id.tv_victory_count);
        frameLayout = root.findViewById(R.id.frame_layout_svga);
        viewGroup.addView(root, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        root.setVisibility(View.GONE);
        // Consuming every touch on the overlay keeps the views beneath it from receiving taps
        // while an animation is shown.
        root.setOnTouchListener((v, event) -> true);
        parser = new SVGAParser(MakeFriendsApplication.instance());
        engagementTitleHeight = viewGroup.getContext().getResources().getDimensionPixelOffset(R.dimen.engagement_title_fragment_height);

        this.activity = activity;

    }

    /**
     * 添加一个svga 文件
     *
     * @param resUrl
     */
    @Deprecated
    public void addSvga(final int resUrl, final int count) {
        // Parsing and player setup run on the repository IO thread, and only the finished player
        // is handed back to the UI thread.
        RepositoryManager.instance().postIoThread(new Runnable() {
            @Override
            public void run() {
                SVGAPlayer svgaImageView = new SVGAPlayer(activity);
                svgaImageView.setBackgroundColor(Color.TRANSPARENT);
                // Each player plays once and clears its drawing on stop; count and victory are
                // stored on the player for the counter text in startPlay.
                svgaImageView.loops = 1;
                svgaImageView.clearsAfterStop = true;
                svgaImageView.count = count;
                svgaImageView.victory = resUrl == R.raw.victory;
                SVGAVideoEntity videoItem = null;
                try {
                    // The resource id as a string serves as the parse name.
                    videoItem = parser.parse(activity.getResources().openRawResource(resUrl), "" + resUrl);
                    svgaImageView.setVideoItem(videoItem);
                    svgaImageView.setCallback(SvgaPlayerUtil.this);
                    svgaImageView.resId = resUrl;
                    // The configured player is posted through frameLayout, so add and the view
                    // work run on the UI thread.
                    frameLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            add(svgaImageView);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure, observers still get a finish event for this player, even
                    // though it was never queued or shown.
                    NotificationCenter.INSTANCE.getObserver(SVGACallbacks.OnSvgaFinishListener.class).onSvgaFinish(svgaImageView);
                }
            }
        });
    }

    private void add(SVGAPlayer svgaImageView) {
        // A player that arrives while the activity is neither started nor resumed is dropped: it
        // is not queued, not played, and no finish event is sent.
        if (activity.getActivityState() == VLActivity.ActivityState.ActivityStarted ||
                activity.getActivityState() == VLActivity.ActivityState.ActivityResumed) {
            svgaImageView.setOnTouchListener((v, event) -> true);
            players.add(svgaImageView);
            startPlay();
        }
    }

    private void startPlay() {
        // A call made while another player is playing returns here, and the queued player is
        // started later by the startPlay call in onFinished.
        if (isPlaying){
            return;
        }
        // poll returns null on an empty queue, and then nothing changes.
        SVGAPlayer player = players.poll();
        if (player != null) {
            root.setVisibility(View.VISIBLE);
            isPlaying = true;
            currentPlayer = player;
            if (currentPlayer.victory ) {
                victoryCountView.setVisibility(View.VISIBLE);
                // The counter text is built from three font spans: the start string, the
                // highlighted count, and the end string.
                victoryCountView.setText(Html.fromHtml("<font color=\"#5B5F76\">" + activity.getString(R.string.victory_count_start) + "</font><font color=\"#fa3351\">" + currentPlayer.count + "</font><font color=\"#5B5F76\">" + activity.getString(R.string.victory_count_end) + "</font>"));
            }else {
                victoryCountView.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            layoutParams.setMargins(0, getTopMargin(currentPlayer.videoItem.videoSize, currentPlayer.resId), 0, 0);
            frameLayout.addView(currentPlayer, layoutParams);
            frameLayout.setOnTouchListener((v, event) -> true);
            player.startAnimation();
        }
    }

    @Override
    public void onFinished(SVGAPlayer svgaPlayer) {
        // The view removal is posted to the UI thread, while the finish notification below is sent
        // at once, before that removal runs.
        frameLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = (ViewGroup) svgaPlayer.getParent();
                // Only a player that is still attached resets the state and starts the next one; a
                // player already detached, such as one removed by cancelSvga, does not.
                if (viewGroup != null) {
                    viewGroup.removeView(svgaPlayer);
                    root.setVisibility(View.GONE);
                    isPlaying = false;
                    startPlay();
                }
            }
        });
        NotificationCenter.INSTANCE.getObserver(SVGACallbacks.OnSvgaFinishListener.class).onSvgaFinish(svgaPlayer);

    }

    /**
     * 结束所有正在执行的svga,清空队列
     */
    public void stopSvga() {
        // Clearing isPlaying here lets the next add start playing at once, but the stopped
        // player's view stays in frameLayout.
        isPlaying = false;
        if (currentPlayer != null) {
            currentPlayer.stopAnimation();
        }
        root.setVisibility(View.GONE);
        // Queued players are discarded without any finish events.
        players.clear();
    }

    /**
     * 取消指定的 svga效果
     *
     * @param resId
     */
    public void cancelSvga(int resId) {
        // A match on the current player also empties the whole queue through stopSvga; with no
        // match, nothing changes.
        if (currentPlayer != null && currentPlayer.resId == resId) {
            stopSvga();
            final SVGAPlayer cancelledPlayer = currentPlayer;
            frameLayout.post(new Runnable() {
                @Override
                public void run() {
                    // The player is captured when the runnable is posted, not read when it runs.
                    ViewGroup viewGroup = (ViewGroup) cancelledPlayer.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(cancelledPlayer);
                    }
                }
            });
        }
    }

    /**
     * Builds a bold, anti-aliased paint with a fixed size, colour and drop shadow.
     */
    private TextPaint getTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(12);
        paint.setFakeBoldText(true);
        paint.setARGB(255, 255, 204, 83);
        paint.setAntiAlias(true);
        paint.setShadowLayer(1.0F, 0.0F, 1.0F, 0x80000000);
        return paint;
    }


    private String getTextKey() {
        return "FL_11_png";
    }

    /**
     * Cuts the text to length characters and appends an ellipsis; for example, "abcdef" with
     * length 4 becomes "abcd…", and text no longer than length is returned unchanged.
     */
    private String getText(String text, int length) {
        if (text.length() > length) {
            text = text.substring(0, length) + "…";
        }
        return text;
    }

    /**
     * 获取顶部间距，爱心需要盖住标题，其余svga 需要居中
     *
     * @param videoSize
     * @param resId
     * @return
     */
    private int getTopMargin(SVGARect videoSize, int resId) {
        // The heart animation is pushed down by the title height, and every other animation is
        // centred vertically in the screen area below the status bar.
        if (resId == R.raw.heart) {
            return engagementTitleHeight;

        } else {
            int viewWidth = DimensionUtil.getScreenWidth(MakeFriendsApplication.instance());
            int viewHeight = DimensionUtil.getScreenHeight(MakeFriendsApplication.instance()) - DimensionUtil.getStatusBarHeight();
            // 宽高比和视频的宽高比
            int height = (int) (videoSize.height / videoSize.width * viewWidth);
            if (height < viewHeight) {
                return (viewHeight - height) / 2;
            } else {
                return 0;
            }
        }
    }
}
