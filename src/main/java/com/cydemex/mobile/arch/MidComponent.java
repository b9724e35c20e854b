/*
 * Dynamically loaded middle-layer component that ties a LifecycleListener service to its own
 * create and destroy, inflates its layout, signals the plugin model that the mid component
 * finished creating, and hands itself and the root template to the chat controller for common
 * screen actions. It also forwards JavaScript commands to a web fragment tagged cydemex-activity
 * and, on destroy, publishes false on the model's act-web-component-ready relay.
 */
package com.cydemex.mobile.arch;

import app.event.args.LoadJavaScriptEventArgs;

import services.ServiceLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import chat.ChatMessageController;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.util.log.Logger;
import com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment.IWebViewFragmentInterface;
import com.cydemex.mobile.arch.dlc.DynamicLoadComponent;

import events.UserEnterAckEvent;

import web.bridge.LifecycleListener;

import io.reactivex.disposables.Disposable;

public class MidComponent extends DynamicLoadComponent {

    private View midView;
    private Disposable disposable;
    /**
     * Looked up from ServiceLocator in onCreate and may be null; each lifecycle call on it is
     * null-checked.
     */
    private LifecycleListener lifecycleHelper;
    private EventBinder eventBinder;


    @Override
    public void onCreate(Bundle arguments) {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onCreate", arguments});
        super.onCreate(arguments);
        lifecycleHelper = ServiceLocator.getService(LifecycleListener.class);
        if(lifecycleHelper != null){
            lifecycleHelper.onCreate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        midView = inflater.inflate(R.layout.cydemex_mid_comp, container, false);
        // If the model is absent no finish signal is sent here; onUserEnterAck sends the same
        // signal through CydeMexPluginModel.getInstance().
        CydeMexPluginModel pluginModel = LoveModelManager.getModel2(CydeMexPluginModel.class);
        if(pluginModel != null){
            pluginModel.finishMidComponentOnCreate();
        }
        // Runs after midView is inflated but before this method returns it, so the chat controller
        // receives the root template and this component before the view is attached.
        handleScreenAction();
        return midView;
    }

    private void handleScreenAction() {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"handleCommonScreenAction"});
        ChatMessageController chatMessageController = ServiceLocator.getService(ChatMessageController.class);

        if (chatMessageController != null) {
            chatMessageController.handleCommonScreenAction(getRoot(), this);
        }
    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onEventBind"});
        super.onEventBind();
        // The proxy is made once and reused; onEventUnBind only unbinds it.
        if (eventBinder == null) {
            eventBinder = new MidComponentEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        Logger.info(MidComponent.class.getSimpleName(), "onDestroyView");
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onDestroy"});
        Logger.info(MidComponent.class.getSimpleName(), "onDestroy");
        super.onDestroy();
        // Disposed once and then nulled, so a repeated onDestroy does not dispose it again.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        midView = null;
        // Pushing Boolean.FALSE into the relay tells its subscribers that the act web component is
        // no longer ready.
        CydeMexPluginModel.getInstance().getActWebComponentReadyRelay().accept(Boolean.FALSE);
        // Mirrors the onCreate forwarding so the listener sees a matching destroy.
        if(lifecycleHelper != null){
            lifecycleHelper.onDestroy();
        }
    }

    public void onLoadJavaScript(LoadJavaScriptEventArgs event) {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"loadJavaScript", event});
        String command = event.command;
        // The lookup uses the fragment manager this component lives in, not its child manager, so
        // the web fragment must be a sibling added with tag cydemex-activity; if it is absent or
        // does not implement IWebViewFragmentInterface the command is dropped.
        Fragment webFragment = getFragmentManager().findFragmentByTag("cydemex-activity");
        if (webFragment != null && webFragment instanceof IWebViewFragmentInterface) {
            IWebViewFragmentInterface webViewFragment = (IWebViewFragmentInterface) webFragment;
            // The command is placed inside eval between single quotes: command showPanel() becomes
            // javascript:eval('showPanel()').
            String js = String.format("javascript:eval('%s')", command);
            webViewFragment.loadJavaScript(js);
        }

    }

    public void onUserEnterAck(UserEnterAckEvent event) {
        LogInjectManager.info("Inject_MidComponent", new Object[]{"onUserEnterAck", event});
        CydeMexPluginModel.getInstance().finishMidComponentOnCreate();
    }
}
