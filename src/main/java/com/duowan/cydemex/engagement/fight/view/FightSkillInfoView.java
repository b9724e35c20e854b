/*
 * Supplies the skill name and description that the inherited skill-info view shows, by looking the
 * skill id up in the fight model's dragon skill config map. Each call fetches the model and map
 * again, so the text reflects whatever config the model holds at that moment.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.duowan.cydemex.engagement.pkpattern.PKSkillInfoView;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import java.util.Map;

/**
 * Skill text comes from the dragon skill config held by FenreNiaFightModel. mIsLock from the
 * parent picks between the locked and unlocked wording.
 */
public class FightSkillInfoView extends PKSkillInfoView {

	@Override
	protected String getSkillInfo(int skillId) {
		FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
		Map<Integer, FtsAllaDor.AllaDorDragonSkillCfg> map = model != null ? model.getFightDragonSkillCfgMap() : null;
		// A missing model, a missing map or an unknown skill id all give an empty string rather
		// than null.
		if (null == map || map.get(skillId) == null) {
			return "";
		}
		return mIsLock ? "解锁条件：" + map.get(skillId).getUnlock() : map.get(skillId).getDesc();
	}


	@Override
	protected String getSkillName(int skillId) {
		FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
		Map<Integer, FtsAllaDor.AllaDorDragonSkillCfg> map = model != null ? model.getFightDragonSkillCfgMap() : null;
		if (null == map || map.get(skillId) == null) {
			return "";
		}
		// A locked skill gets the pending-unlock prefix and an unlocked one the plain skill
		// prefix, followed by the configured name.
		return (mIsLock ? "待解锁技能：" : "技能：") + map.get(skillId).getName();
	}

	public FightSkillInfoView(@NonNull Context context) {
		this(context, null);
	}

	public FightSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FightSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
