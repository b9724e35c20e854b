/*
 * Renders one subscribed live room (portrait, name and category) and enters that room on tap.
 * updateItem first sets the root's left margin, using one dimension for position 0 and another for
 * the rest. It then stores the SubscribeLiving and fills only the image and texts that are
 * non-empty. onClick builds a JoinPoint from the static part set at class load. onClickAdvice logs
 * the click and checks the global protect model, and only mode 2 runs onClickBody, which reports a
 * statistic, posts a dismiss event and navigates.
 */
package com.duowan.yylove.main.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.yylove.application.aspectj.ViewClickAspect;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.main.data.SubscribeLiving;
import com.duowan.cydemex.main.event.OnDismissSscListCallback_OnDismissSsc_EventArgs;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.protect.event.ProtectModel_ViewClick_Event;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.yy.mobile.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class SubscribeLivingHolder extends BaseViewHolder<SubscribeLiving> {

    @BindView(R.id.subscribe_portrait)
    CircleImageView subscribePortrait;
    @BindView(R.id.tv_subscribe_name)
    TextView subscribeName;
    @BindView(R.id.tv_subscribe_type)
    TextView subscribeType;
    @BindView(R.id.ll_ssc_item_root)
    LinearLayout mLinearLayout;

    private SubscribeLiving subscribeLiving;

    @Override
    public int getContentViewId() {
        return R.layout.item_subscribe_living;
    }

    @Override
    public void updateItem(SubscribeLiving data, int position) {
        // The root's existing params are reused so its other layout values survive; the cast
        // expects RecyclerView layout params.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mLinearLayout.getLayoutParams();
        // A root that has not been laid out yet may have no params, so WRAP_CONTENT in both
        // directions is used then.
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both branches assign, so a reused holder that moves to or from position 0 gets the
        // matching margin.
        if (position != 0) {
            params.leftMargin = (int) mLinearLayout.getResources().getDimension(R.dimen.subbscribe_other_item_margin_left);
        } else {
            params.leftMargin = (int) mLinearLayout.getResources().getDimension(R.dimen.subscribe_item_margin_left);
        }
        // setLayoutParams applies the edited margin and requests a new layout.
        mLinearLayout.setLayoutParams(params);

        // The margin is applied even for null data, but the stored subscribeLiving and the views
        // keep their earlier values.
        if (data != null) {
            subscribeLiving = data;

            String avatar = data.getAvatar();
            // An empty avatar or name leaves the current image or text as it is.
            if (!FP.empty(avatar)) {
                Image.loadPortrait(avatar, subscribePortrait);
            }

            String name = data.getName();
            if (!FP.empty(name)) {
                subscribeName.setText(name);
            }
            // An empty category falls back to a fixed default label.
            if (!FP.empty(data.category)) {
                subscribeType.setText(data.category);
            } else {
                subscribeType.setText("相亲交友");
            }
        }
    }

    @CatchViewClick("点击顶部下拉推荐")
    @OnClick(R.id.ll_ssc_item_root)
    public void onClick() {
        // onClickJoinPoint is already set, because the static initializer runs preClinit before
        // any instance exists.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this);
        onClickAdvice(this, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public SubscribeLivingHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    static {
        // Runs once at class load so the join-point static part exists before any click.
        preClinit();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    private static final void onClickBody(SubscribeLivingHolder issuse, JoinPoint joinPoint) {
        // A click before the first non-null bind does nothing.
        if (issuse.subscribeLiving != null) {
            WellatoStatisticUtil.reportEventIdByHomePage("1005");
            // The dismiss event is posted before navigation starts.
            RxBus.getDefault().post(new OnDismissSscListCallback_OnDismissSsc_EventArgs());
            // The room name is passed as empty; only the ids and the avatar go to the engagement
            // screen.
            EngagementMainActivity.navigateFrom(issuse.subscribePortrait.getContext(), issuse.subscribeLiving.sid, issuse.subscribeLiving.ssid, "", issuse.subscribeLiving.getAvatar());
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("SubscribeLivingHolder.java", SubscribeLivingHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.duowan.yylove.main.widget.adapter.SubscribeLivingHolder", "", "", "", "void"), 88);
    }

    private static final Object onClickAdvice(SubscribeLivingHolder issuse, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp){
        MethodSignature sig = (MethodSignature) pjp.getSignature();
        String className = sig.getDeclaringType().getSimpleName(); // 类名
        String methodName = sig.getName(); // 方法名
        // onClick must keep its @CatchViewClick annotation, or getAnnotation returns null and this
        // line throws.
        String featureName = sig.getMethod().getAnnotation(CatchViewClick.class).value();

        int protectModel = GlobalAppManager.getProtectModel();
        MLog.info("ViewClickAspect", String.format("线程：%s  功能：%s, %s 类的 %s 方法执行了, protectModel:%d", Thread.currentThread().getName(), featureName, className, methodName, protectModel));
        // Modes 0 and 1 post a blocked-click event instead of running the body, mode 2 runs it,
        // and any other value only logs.
        switch (protectModel) {
            case 0:
            case 1:
                RxBus.getDefault().post(new ProtectModel_ViewClick_Event());
                break;
            case 2:
                onClickBody(issuse, pjp);
                break;
        }
        // Always null; onClick ignores the result.
        return null;

    }
}
