/*
 * Keeps at most one dialog per dialog class and picks the class from the question type of the
 * thunder activity cached in ThunderQuestionModel. registerDialog fills the type-to-class table,
 * where five question types share ThunderMissionNormalDialog. The show paths reuse the cached
 * instance or build one through reflection, passing the container to its ViewGroup constructor.
 * The other methods forward answer, result, timer and loading changes to the cached instance for
 * the current type. clear dismisses showing dialogs and empties both maps.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.thundermission.ThunderMissionModel;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.ModelUtil;
import nativemap.java.Types;
import com.ixrozo.model.NewMakeFriendsModel;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理所有的thunderQuestion对话框(展示，隐藏，更新).
 */
public class ThunderMissionDialogLogic {
	private final static String TAG = "ThunderMissionDialogLogic";

	/**
	 * Question type to dialog class; types mapped to the same class share one instance in
	 * dialogCache.
	 */
	private Map<Types.TThunderQuestionType, Class<? extends ThunderMissionBaseDialog>> dialogList = new HashMap<>();
	/**
	 * One instance per class, filled lazily by the show methods and emptied only by clear.
	 */
	private Map<Class<? extends ThunderMissionBaseDialog>, ThunderMissionBaseDialog> dialogCache = new HashMap<>();

	/**
	 * Lookups succeed only for the types put here; an unregistered type is logged and ignored by
	 * the show and update methods.
	 */
	public static ThunderMissionDialogLogic registerDialog() {
		ThunderMissionDialogLogic logic = new ThunderMissionDialogLogic();
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeLongSentence, ThunderMissionNormalDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeIdiomsSolitaire, ThunderMissionNormalDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeSongsSolitaire, ThunderMissionNormalDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeSceneName, ThunderMissionNormalDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeTongueTwister, ThunderMissionNormalDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeYouSayIGuess, YouSayIGuessDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeMate, HasGoodTeamworkDialog.class);
		logic.dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeHalfSeconds, HalfSecondDialog.class);
		return logic;
	}

	/**
	 * Dismisses first, because after the maps are cleared nothing would still reach the showing
	 * dialogs.
	 */
	public void clear() {
		dismissDialog();
		dialogList.clear();
		dialogCache.clear();
	}

	@SuppressWarnings("unchecked")
	public void showDialog(ViewGroup container) {
		ThunderQuestionModel model = GlobalAppManager.getModel(ThunderQuestionModel.class);
		Types.SThunderActivityInfo activityInfo = model.getThunderInfoCache();
		if (activityInfo == null) {
			MLog.error(TAG, "[showDialog], null thunderInfo");
			return;
		}
		if (activityInfo.questionInfo == null) {
			MLog.error(TAG, "[showDialog], null questionInfo");
			return;
		}

		// An empty guest list is only logged; the dialog is still shown.
		if (FP.empty(ThunderMissionModel.getThunderGuests())) {
			MLog.error(TAG, "[showDialog], fail with empty guest");
		}

		Class<? extends ThunderMissionBaseDialog> claz = dialogList.get(activityInfo.questionInfo.type);
		if (claz == null) {
			MLog.error(TAG, "[showDialog], has not registered this type dialog, type: %s", activityInfo.questionInfo.type);
			return;
		}

		// The same question (same question id and thunder id) still on screen is simply shown
		// again. Any other case hides every showing dialog first.
		ThunderMissionBaseDialog oldDialog = dialogCache.get(claz);
		if (oldDialog != null && oldDialog.isShowing() && oldDialog.getQuestionId() == activityInfo.questionInfo.id
				&& oldDialog.getThunderId() == activityInfo.thunderId) {
			oldDialog.show();
			return;
		} else {
			// not the same question: hide whatever is showing.
			hideDialog();
		}

		// The cached instance is reused even after a question change. For example, a
		// tongue-twister arriving while a long-sentence dialog shows hides and re-shows the same
		// ThunderMissionNormalDialog.
		if (oldDialog != null) {
			oldDialog.show();
			return;
		}

		// The container is needed only to build a new instance, so reuse works without one.
		if (container == null) {
			MLog.error(TAG, "[showDialog], null ViewGroup, type: %s", activityInfo.questionInfo.type);
			return;
		}

		try {
			// getConstructor finds only a public constructor whose single parameter is exactly
			// ViewGroup. Lookup or construction errors are caught and logged.
			Constructor<? extends ThunderMissionBaseDialog> constructor = claz.getConstructor(ViewGroup.class);
			constructor.setAccessible(true);
			ThunderMissionBaseDialog dialog = constructor.newInstance(container);
			dialogCache.put(claz, dialog);
			dialog.show();
		} catch (Exception e) {
			MLog.error(TAG, "[showDialog], create dialog fail, exception: %s, type: %s", e, activityInfo.questionInfo.type);
		}
	}

	/**
	 * Reads the question from EngagementModel's key info, not from ThunderQuestionModel's cache.
	 * Any null along the way or any exception yields null.
	 */
	@Nullable
	public Types.SThunderQuestionInfo getQuestionInfo() {
		try {
			EngagementModel model = ModelUtil.getModel(EngagementModel.class);
			Types.SActivityKeyInfo keyInfo = (model != null) ? model.getKeyInfo() : null;

			Types.SThunderActivityInfo activityInfo = (keyInfo != null) ? keyInfo.thunderInfo : null;
			if (activityInfo == null) {
				return null;
			}

			return activityInfo.questionInfo;
		} catch (Exception e) {
			// ignore
			return null;
		}
	}

	/**
	 * Hides without dismissing, so the instances stay cached for reuse.
	 */
	public void hideDialog() {
		for (ThunderMissionBaseDialog dialog : dialogCache.values()) {
			if (dialog != null && dialog.isShowing()) {
				dialog.hide();
			}
		}
	}

	public void dismissDialog() {
		for (ThunderMissionBaseDialog dialog : dialogCache.values()) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	}

	/**
	 * Forwards to an already cached dialog only and never creates one; the question type comes
	 * from ThunderQuestionModel.
	 */
	public void updateFinishStatus() {
		Types.SThunderQuestionInfo info = getQuestionCache();
		if (info == null) {
			MLog.error(TAG, "[updateFinishStatus], null question");
			return;
		}

		Class<? extends ThunderMissionBaseDialog> claz = dialogList.get(info.type);
		if (claz == null) {
			MLog.error(TAG, "[updateFinishStatus], has not register this type dialog: %s", info.type.name());
			return;
		}
		ThunderMissionBaseDialog curDialog = dialogCache.get(claz);
		if (curDialog != null) {
			curDialog.onAnswerUpdate();
		}
	}

	public void tryToShowFirstTime(ViewGroup container) {
		// Without valid thunder key info nothing is shown.
		if (!ThunderMissionModel.checkThunderKeyInfo()) {
			return;
		}

		if (!ThunderMissionModel.checkQuestionInfo()) {
			// 还没有questionInfo时, 先显示长句类型的dialog.

			Class<? extends ThunderMissionBaseDialog> claz = dialogList.get(Types.TThunderQuestionType.EThunderQuestionTypeLongSentence);
			if (claz == null) {
				return;
			}

			ThunderMissionBaseDialog dialog = dialogCache.get(claz);
			if (dialog != null) {
				dialog.show();
			} else {
				try {
					Constructor<? extends ThunderMissionBaseDialog> constructor = claz.getConstructor(ViewGroup.class);
					constructor.setAccessible(true);
					ThunderMissionBaseDialog newbieDialog = constructor.newInstance(container);
					newbieDialog.show();
					dialogCache.put(claz, newbieDialog);
				} catch (Exception e) {
					MLog.error(TAG, "[tryToShowFirstTime], create dialog with exception: %s", e);
				}
			}

		} else {
			showDialog(container);
		}
	}

	/**
	 * True when any cached dialog is showing.
	 */
	public boolean isShowing() {
		if (FP.empty(dialogCache)) {
			return false;
		}

		for (ThunderMissionBaseDialog dialog : dialogCache.values()) {
			if (dialog != null && dialog.isShowing()) {
				return true;
			}
		}

		return false;
	}

	public void setResultTip(long questionId) {
		ThunderQuestionModel model = GlobalAppManager.getModel(ThunderQuestionModel.class);
		Types.SThunderActivityInfo activityInfo = model.getThunderInfoCache();
		if (activityInfo == null) {
			MLog.error(TAG, "activityInfo null");
			return;
		}
		Types.SThunderQuestionInfo questionInfo = activityInfo.questionInfo;
		if (questionInfo == null) {
			MLog.error(TAG, "questionInfo null");
			return;
		}

		// The tip is set only for the question currently cached, so a late result for an earlier
		// question is dropped.
		if (questionId != activityInfo.questionInfo.id) {
			MLog.error(TAG, "questionInfo id not same question id %l, activity questionid %l", questionId, activityInfo.questionInfo.id);
			return;
		}
		Class<? extends ThunderMissionBaseDialog> claz = dialogList.get(questionInfo.type);
		if (claz == null) {
			MLog.error(TAG, "[showDialog], has not registered this type dialog, type: %s", questionInfo.type);
			return;
		}
		ThunderMissionBaseDialog oldDialog = dialogCache.get(claz);
		if (oldDialog == null) {
			MLog.error("bjh", "setResult Tip dialog is null");
			return;
		}
		// Uses the dialog's own context to resolve the string resource.
		String resultTip = oldDialog.getContext().getString(R.string.you_cp_urge);
		oldDialog.setResultTip(resultTip);
	}

	/**
	 * 问题结果到来，展示结果界面
	 **/
	public void updateQuesResultView() {
		ThunderQuestionModel model = GlobalAppManager.getModel(ThunderQuestionModel.class);
		Types.SThunderActivityInfo activityInfo = model.getThunderInfoCache();
		if (activityInfo == null) {
			MLog.error(TAG, "activityInfo null");
			return;
		}
		Types.SThunderQuestionInfo questionInfo = activityInfo.questionInfo;
		if (questionInfo == null) {
			MLog.error(TAG, "questionInfo null");
			return;
		}
		Class<? extends ThunderMissionBaseDialog> claz = dialogList.get(questionInfo.type);
		if (claz == null) {
			MLog.error(TAG, "[showDialog], has not registered this type dialog, type: %s", questionInfo.type);
			return;
		}
		ThunderMissionBaseDialog oldDialog = dialogCache.get(claz);
		if (oldDialog == null) {
			MLog.error("bjh", "updateQuesResultView dialog is null");
			return;
		}
		// Only an existing cached dialog is updated; none is created for the result.
		oldDialog.updateQuestion();

	}

	/**
	 *
	 * 隐藏的时候不会有消失的callback(需要隐藏msg等操作).
	 */
	public void hideWithoutCallback() {
		// Stops after the first showing dialog, having told it to skip its dismiss callback before
		// hiding it.
		if (FP.empty(dialogCache)) {
			return;
		}
		for (ThunderMissionBaseDialog dialog : dialogCache.values()) {
			if (dialog != null && dialog.isShowing()) {
				dialog.blockDismissCallback(true);
				dialog.hide();
				return;
			}
		}
	}

	/**
	 * 倒计时状态校正。只校正当前显示的dialog的状态.
	 */
	public void correctTimer() {
		// Corrects only when the live key info and the cached activity share the thunder id. The
		// question ids must also match, unless the cache has no question.
		if (!ThunderMissionModel.checkQuestionInfo()) {
			MLog.error(TAG, "[correctTimer] checkQuestionInfo fail");
			return;
		}

		EngagementModel engagementModel = ModelUtil.getModel(EngagementModel.class);
		Types.SActivityKeyInfo keyInfo = (engagementModel != null) ? engagementModel.getKeyInfo() : null;
		Types.SThunderActivityInfo activityInfo = (keyInfo != null) ? keyInfo.thunderInfo : null;

		ThunderQuestionModel model = GlobalAppManager.getModel(ThunderQuestionModel.class);
		Types.SThunderActivityInfo activityInfoCache = model.getThunderInfoCache();
		if (activityInfoCache == null || activityInfo == null || activityInfo.questionInfo == null) {
			MLog.error(TAG, "[correctTimer], thunderInfo is null: %b", activityInfo == null);
			return;
		}

		if (activityInfo.thunderId == activityInfoCache.thunderId
				&& (activityInfoCache.questionInfo == null || activityInfo.questionInfo.id == activityInfoCache.questionInfo.id)) {
			if (FP.empty(dialogCache)) {
				return;
			}

			// Only the first showing dialog that has not finished gets the remaining thunder
			// seconds.
			for (ThunderMissionBaseDialog dialog : dialogCache.values()) {
				if (dialog != null && dialog.isShowing() && !dialog.hasFinished()) {
					long restTime = NewMakeFriendsModel.getInstance().getCurrentThunderRestSeconds();
					MLog.info(TAG, "[correctTimer], rest: %d", restTime);
					dialog.setRestTime(restTime);
					return;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void showLoadingDialog(VLActivity activity) {
		// Every showing dialog is hidden before the loading state appears.
		hideDialog();

		// Guarantees at least one class, so the loading dialog can appear even before
		// registerDialog's table exists.
		if (FP.empty(dialogList)) {
			dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeLongSentence, ThunderMissionNormalDialog.class);
		}
		// dialogList 为空的情况下，还是要出loading的弹窗.
		Class<? extends ThunderMissionBaseDialog> claz = null;
		// HashMap iteration order is not defined, so with a full table this may pick any
		// registered class.
		for (Class<? extends ThunderMissionBaseDialog> temp : dialogList.values()) {
			if (temp != null) {
				claz = temp;
				break;
			}
		}

		if (claz == null) { // never happen
			claz = ThunderMissionNormalDialog.class;
			dialogList.put(Types.TThunderQuestionType.EThunderQuestionTypeLongSentence, ThunderMissionNormalDialog.class);
		}

		ThunderMissionBaseDialog dialog = dialogCache.get(claz);
		if (dialog == null) {
			try {
				// Unlike the other paths, this looks up a public constructor taking exactly
				// Context and passes the activity.
				Constructor<? extends ThunderMissionBaseDialog> constructor = claz.getConstructor(Context.class);
				constructor.setAccessible(true);
				dialog = constructor.newInstance(activity);
			} catch (Exception e) {
				MLog.error(TAG, "[showLoadingDialog] exception: %s", e);
				return;
			}
		}

		// Caches and shows the dialog only while the activity is resumed. Otherwise a newly built
		// instance is not kept.
		if (activity != null && activity.getActivityState() == VLActivity.ActivityState.ActivityResumed) {
			dialogCache.put(claz, dialog);
			dialog.show();
			dialog.changeLoadingState(true);
		} else {
			MLog.error(TAG, "[showLoadingDialog], wrong activity status");
		}
	}

	/**
	 * Question info kept by ThunderQuestionModel, which updateFinishStatus uses to pick the dialog
	 * class.
	 */
	public Types.SThunderQuestionInfo getQuestionCache(){
		return GlobalAppManager.getModel(ThunderQuestionModel.class).getThunderQuestionInfo();

	}
}
