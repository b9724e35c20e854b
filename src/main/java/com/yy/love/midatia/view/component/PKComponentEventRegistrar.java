/*
 * Connects a PKComponent to two plugin buses. registerEvents subscribes one shared consumer to
 * nine event types, and pluginEventConsume routes each event by its runtime type to the matching
 * PKComponent method. The inherited invoke flag gates both paths: registration runs only when the
 * flag can be switched from false to true, and events are ignored whenever it is false. All
 * subscriptions are kept in the inherited mSniperDisposableList.
 */
package com.yy.love.midatia.view.component;

import app.callback.args.HidePKSkillEventArgs;

import pluginargs.ActivityGiftEffectTaskFinishEvent;
import app.event.args.AnimEmoticonOnSeatEventArgs;
import app.event.args.LorroVia;
import app.event.args.ShowPkSkillEvent;

import eventargs.BattleGroupResultEvent;
import eventargs.DeadSeatEvent;
import eventargs.TeamFightWinningInfoEvent;

import app.game.model.GameLoadState;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class PKComponentEventRegistrar extends EventProxy<PKComponent>{
    @Override
    public void bindEvent( Object target )
    {
        // The cast needs a PKComponent; any other target throws ClassCastException.
        registerEvents( ( PKComponent ) target );
		}
		public void registerEvents(PKComponent LovePKComponent) {

			// If the flag is already true, the method returns at once without changing target, so
			// repeated binds add no duplicate subscriptions.
			if (!invoke.compareAndSet(false, true))
				return;

			// Points target at the given component; pluginEventConsume calls into target.
			if (this.target == null || this.target != LovePKComponent)
				this.target = LovePKComponent;
			// Each subscription is added only if its bus exists and is an EventBus; otherwise that
			// event type is never delivered. Skill, emoticon, gift and GameLoadState events come
			// from plugin_cydemex. Battle result, winning info and dead-seat events come from
			// yylovemodel.
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				// Each subscription is added only if its bus exists and is an EventBus. Skill,
				// emoticon, gift and GameLoadState events come from plugin_cydemex; battle result,
				// winning info and dead-seat events come from yylovemodel.
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( ShowPkSkillEvent.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( HidePKSkillEventArgs.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "yylovemodel" ) != null && EventApi.getPluginBus( "yylovemodel" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "yylovemodel" ))
						.observeEventWithFlag( BattleGroupResultEvent.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "yylovemodel" ) != null && EventApi.getPluginBus( "yylovemodel" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "yylovemodel" ))
						.observeEventWithFlag( TeamFightWinningInfoEvent.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "yylovemodel" ) != null && EventApi.getPluginBus( "yylovemodel" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "yylovemodel" ))
						.observeEventWithFlag( DeadSeatEvent.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( AnimEmoticonOnSeatEventArgs.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( LorroVia.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( ActivityGiftEffectTaskFinishEvent.class,true ).subscribe(this.mPluginConsumer));
			}
			if(EventApi.getPluginBus( "plugin_cydemex" ) != null && EventApi.getPluginBus( "plugin_cydemex" ) instanceof EventBus){
				mSniperDisposableList.add((( EventBus ) EventApi.getPluginBus( "plugin_cydemex" ))
						.observeEventWithFlag( GameLoadState.class,true ).subscribe(this.mPluginConsumer));
			}
		}
		
		/**
		 * The checks are independent ifs, not else-if, so an event that matches several listed
		 * types reaches each matching handler. Handlers run on whatever thread delivers the event,
		 * because no scheduler is applied in registerEvents.
		 */
		public void pluginEventConsume(Object event) {
			// Events that arrive while the flag is false are ignored.
			if(!invoke.get())
				return;
			if(event instanceof ShowPkSkillEvent)
			{
				target.onPkStateEvent((ShowPkSkillEvent) event);
			}
			if(event instanceof HidePKSkillEventArgs)
			{
				target.onUnusedEvent((HidePKSkillEventArgs) event);
			}
			if(event instanceof BattleGroupResultEvent)
			{
				target.showBattleGroupResult((BattleGroupResultEvent) event);
			}
			if(event instanceof TeamFightWinningInfoEvent)
			{
				target.onMidaTiaWinningInfo((TeamFightWinningInfoEvent) event);
			}
			if(event instanceof DeadSeatEvent)
			{
				target.onNewDeadSeatChange((DeadSeatEvent) event);
			}
			if(event instanceof AnimEmoticonOnSeatEventArgs)
			{
				target.onAnimEmoticonOnSeat((AnimEmoticonOnSeatEventArgs) event);
			}
			if(event instanceof LorroVia)
			{
				target.onActivityGiftEffect((LorroVia) event);
			}
			if(event instanceof ActivityGiftEffectTaskFinishEvent)
			{
				target.onActivityGiftEffectTaskFinish((ActivityGiftEffectTaskFinishEvent) event);
			}
			if(event instanceof GameLoadState)
			{
				target.onAllaDorTwoAudioLayout((GameLoadState) event);
			}
		}

}
