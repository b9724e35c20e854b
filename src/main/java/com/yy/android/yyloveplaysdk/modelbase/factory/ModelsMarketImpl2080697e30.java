/*
 * Builds a fresh registry of models keyed by their class, with each instance wrapped in an
 * InternalModelWrapper together with an integer. Entries go into a LinkedHashMap, so iteration
 * follows the order written here and not any ordering by that integer. Every call creates a new
 * map and new model instances, and this class keeps no reference to either.
 */
package com.yy.android.yyloveplaysdk.modelbase.factory;

import com.yy.android.yyloveannotation.BaseModelWrapper;
import com.yy.android.yyloveannotation.InternalModelWrapper;
import com.yy.android.yyloveannotation.Model;
import com.yy.android.yyloveannotation.ModelsMarket;

import java.util.LinkedHashMap;

/**
 * Auto create class, don't modify it !!!
 *
 */
final public class ModelsMarketImpl2080697e30 implements ModelsMarket {

    /**
     * Each key is the exact class of the instance stored under it, so a lookup by model class
     * returns that instance. A repeated key would replace the earlier value but keep the earlier
     * position in the order.
     */
    public LinkedHashMap<Class<? extends Model>, BaseModelWrapper> createAllModels() {
        LinkedHashMap<Class<? extends Model>, BaseModelWrapper> models = new LinkedHashMap<>();
        // Every constructor runs inside this call, so a model that throws while being constructed
        // aborts the whole call and no map is returned.
        models.put(com.duowan.yylove.activitymedal.CydeMexActivityMedalModel.class, new InternalModelWrapper<>(new com.duowan.yylove.activitymedal.CydeMexActivityMedalModel(), 500));
        models.put(com.duowan.cydemex.engagement.screenmessage.ScreenMessageModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.engagement.screenmessage.ScreenMessageModel(), 500));
        models.put(com.duowan.cydemex.engagement.CompereHelper.class, new InternalModelWrapper<>(new com.duowan.cydemex.engagement.CompereHelper(), 500));
        models.put(com.duowan.yylove.live.LiveModel.class, new InternalModelWrapper<>(new com.duowan.yylove.live.LiveModel(), 500));
        models.put(com.duowan.yylove.modulestate.model.LoveModuleStateModel.class, new InternalModelWrapper<>(new com.duowan.yylove.modulestate.model.LoveModuleStateModel(), 500));
        // PublessModel is the only entry here passed 200 instead of 500. It still sits sixth in
        // iteration order, after the five models put above it.
        models.put(com.duowan.yylove.basemodel.PublessModel.class, new InternalModelWrapper<>(new com.duowan.yylove.basemodel.PublessModel(), 200));
        models.put(com.duowan.yylove.user.UserInfoSvcModel.class, new InternalModelWrapper<>(new com.duowan.yylove.user.UserInfoSvcModel(), 500));
        models.put(com.duowan.yylove.user.FtsUserProfileModel.class, new InternalModelWrapper<>(new com.duowan.yylove.user.FtsUserProfileModel(), 500));
        models.put(com.duowan.yylove.user.UserInfoModel.class, new InternalModelWrapper<>(new com.duowan.yylove.user.UserInfoModel(), 500));
        models.put(com.duowan.yylove.report.LoveReportModel.class, new InternalModelWrapper<>(new com.duowan.yylove.report.LoveReportModel(), 500));
        models.put(com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyModel(), 500));
        models.put(com.duowan.cydemex.recent_browse.RecentBrowseModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.recent_browse.RecentBrowseModel(), 500));
        models.put(com.duowan.cydemex.h5.H5CallbackModel.class, new InternalModelWrapper<>(new com.duowan.cydemex.h5.H5CallbackModel(), 500));
        // The com.ixrozo.model entries continue the same pattern, each constructed with no
        // arguments and passed 500, and they keep their written order after the earlier packages.
        models.put(com.ixrozo.model.NewFtsCenterModel.class, new InternalModelWrapper<>(new com.ixrozo.model.NewFtsCenterModel(), 500));
        models.put(com.ixrozo.model.ChannelActivityLogic.class, new InternalModelWrapper<>(new com.ixrozo.model.ChannelActivityLogic(), 500));
        models.put(com.ixrozo.model.NewSmallRoomPluginModel.class, new InternalModelWrapper<>(new com.ixrozo.model.NewSmallRoomPluginModel(), 500));
        models.put(com.ixrozo.model.NewPropsModel.class, new InternalModelWrapper<>(new com.ixrozo.model.NewPropsModel(), 500));
        models.put(com.ixrozo.model.FtsBroadcastLogic.class, new InternalModelWrapper<>(new com.ixrozo.model.FtsBroadcastLogic(), 500));
        models.put(com.ixrozo.model.FriendTemplateServiceModel.class, new InternalModelWrapper<>(new com.ixrozo.model.FriendTemplateServiceModel(), 500));
        models.put(com.ixrozo.model.FtsPrivilegeLogic.class, new InternalModelWrapper<>(new com.ixrozo.model.FtsPrivilegeLogic(), 500));
        models.put(com.ixrozo.model.NewMakeFriendsModel.class, new InternalModelWrapper<>(new com.ixrozo.model.NewMakeFriendsModel(), 500));
        models.put(com.ixrozo.model.NewBillBoardModel.class, new InternalModelWrapper<>(new com.ixrozo.model.NewBillBoardModel(), 500));
        // These protomodel entries follow the com.ixrozo.model block, so anything walking the map
        // reaches them after all eight of those.
        models.put(com.duowan.yylove.protomodel.FtsBroadcastModel.class, new InternalModelWrapper<>(new com.duowan.yylove.protomodel.FtsBroadcastModel(), 500));
        models.put(com.duowan.yylove.protomodel.YyFtsHatKingModel.class, new InternalModelWrapper<>(new com.duowan.yylove.protomodel.YyFtsHatKingModel(), 500));
        models.put(com.duowan.yylove.protomodel.FtsTaskModel.class, new InternalModelWrapper<>(new com.duowan.yylove.protomodel.FtsTaskModel(), 500));
        models.put(com.duowan.yylove.protomodel.FtsBehaviorModel.class, new InternalModelWrapper<>(new com.duowan.yylove.protomodel.FtsBehaviorModel(), 500));
        models.put(com.duowan.yylove.seal.model.LovePluginSealModel.class, new InternalModelWrapper<>(new com.duowan.yylove.seal.model.LovePluginSealModel(), 500));
        models.put(com.duowan.yylove.noble.model.LovePluginNobleModel.class, new InternalModelWrapper<>(new com.duowan.yylove.noble.model.LovePluginNobleModel(), 500));
        models.put(com.duowan.yylove.engagement.cydemexAct.actView.CydeMexActModel.class, new InternalModelWrapper<>(new com.duowan.yylove.engagement.cydemexAct.actView.CydeMexActModel(), 500));
        // The caller receives a mutable map with 29 distinct keys, one for each put above.
        // Changing that map does not affect later calls, because each call builds a new one.
        return models;
    }
}
