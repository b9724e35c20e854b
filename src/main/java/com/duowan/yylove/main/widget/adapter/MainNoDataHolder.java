/*
 * Shows an empty-state row whose only action is a random room entry, with the click routed through
 * AspectJ join-point objects. onClick builds a JoinPoint from the static part that preClinit
 * prepares at class load. onClickAdvice logs the click with the feature name read from the
 * @CatchViewClick annotation. Depending on the global protect model, it then either posts a
 * ProtectModel_ViewClick_Event or runs onClickBody, which asks MainModel for a random entry.
 */
package com.duowan.yylove.main.widget.adapter;

import android.view.View;

import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.yylove.application.aspectj.ViewClickAspect;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.MainNoData;
import com.duowan.cydemex.protect.event.ProtectModel_ViewClick_Event;
import com.yy.mobile.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class MainNoDataHolder extends BaseViewHolder<MainNoData> {
    public MainNoDataHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_no_hot_data;
    }

    @CatchViewClick("随机进入房间")
    @OnClick(R.id.main_hot_random)
    public void onClick() {
        // onClickJoinPoint has to be set already, and the static initializer does this before any
        // instance exists.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this);
        onClickAdvice(this, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void updateItem(MainNoData data, int position) {
        // no data
    }


    // region aspectj
    static {
        // Runs once at class load so that onClickJoinPoint is ready before any click.
        preClinit();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    private static final void onClickBody(MainNoDataHolder issuse, JoinPoint joinPoint) {
        // Asks MainModel for a random room entry, passing true.
        GlobalAppManager.getModel(MainModel.class).queryRandomEnter(true);
    }

    private static void preClinit() {
        Factory factory = new Factory("MainNoDataHolder.java", MainNoDataHolder.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.duowan.yylove.main.widget.adapter.MainNoDataHolder", "", "", "", "void"), 38);
    }

    private static final Object onClickAdvice(MainNoDataHolder issuse, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        MethodSignature sig = (MethodSignature) pjp.getSignature();
        String className = sig.getDeclaringType().getSimpleName(); // 类名
        String methodName = sig.getName(); // 方法名
        // The value is read reflectively from onClick's @CatchViewClick, so that annotation must
        // stay on onClick or getAnnotation returns null and this line throws.
        String featureName = sig.getMethod().getAnnotation(CatchViewClick.class).value();

        int protectModel = GlobalAppManager.getProtectModel();
        MLog.info("ViewClickAspect", String.format("线程：%s  功能：%s, %s 类的 %s 方法执行了, protectModel:%d", Thread.currentThread().getName(), featureName, className, methodName, protectModel));
        // Modes 0 and 1 block the action and only announce the blocked click on RxBus. Mode 2 runs
        // the real body, and any other value does nothing beyond the log.
        switch (protectModel) {
            case 0:
            case 1:
                RxBus.getDefault().post(new ProtectModel_ViewClick_Event());
                break;
            case 2:
                onClickBody(issuse, pjp);
                break;
        }
        return null;

    }
    // endregion aspectj

}
