/*
 * Shows a text card for one skill of a PK team, in two modes. setDate stores the team, skill and
 * lock state, then renders the skill name and either its unlock condition or its description, both
 * looked up in the dragon skill info map held by EngagementModel. setSkillGetDate instead renders
 * a white two-line message built from fixed per-skill texts for the team's achievement and reward,
 * and hides the info line. The view registers with NotificationCenter when it is constructed and
 * unregisters when it is detached.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementModel;
import nativemap.java.Types;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.Map;

public class PKSkillInfoView extends FrameLayout {
    View mRootView;

    public static final int YELLOW_TEAM = 0;
    public static final int GREEN_TEAM = 1;
    /**
     * Set to true only by setSkillGetDate to mark the reward mode; nothing in this class sets it
     * back to false.
     */
    public boolean getSkillShow = false ;

    RelativeLayout mRoot;
    TextView mNameView;
    TextView mInfoView;

    /**
     * Selects the wording used by getSkillName and getSkillInfo: true gives the unlock texts,
     * false gives the unlocked name and description.
     */
    public boolean mIsLock = true;
    Context mContext;

    int mSkill;
    int mTeam;

    public PKSkillInfoView(@NonNull Context context) {
        this(context, null);
    }

    public PKSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKSkillInfoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pk_skill_info_layout, this, true);

        findView(mRootView);
        NotificationCenter.INSTANCE.addObserver(this);
    }

    private void findView(View root) {
        mRoot = (RelativeLayout) root.findViewById(R.id.rl_skill_info_root);
        mNameView = (TextView) root.findViewById(R.id.tv_skill_name);
        mInfoView = (TextView) root.findViewById(R.id.tv_skill_info);
    }

    /**
     * All three values are stored before updateView runs, because updateView reads them from the
     * fields.
     */
    public void setDate(int team, int skill, boolean isLock) {
        mSkill = skill;
        mIsLock = isLock;
        mTeam = team;
        updateView();
    }

    public void setSkillGetDate(int team, int skill) {
        mTeam = team;
        mSkill = skill;
        mNameView.setTextColor(mContext.getResources().getColor(R.color.white));
        // The reward message fits entirely in the name view, so the info line is removed from the
        // layout.
        mInfoView.setVisibility(GONE);
        getSkillShow = true;
        String skillDex = getSkillDex(team, skill);
        String award = getAward(skill);
        // Example: team 1 with skill 2 puts the green-team congratulation for the second skill on
        // the first line and the 30-rose reward on the second line.
        mNameView.setText(skillDex + "\n" + award);
    }

    private void updateView() {
        // The colour depends only on the team: YELLOW_TEAM uses pk_skill_lock, and any other team
        // value uses pk_skill_un_lock.
        mNameView.setTextColor(mContext.getResources().getColor(mTeam == YELLOW_TEAM ? R.color.pk_skill_lock : R.color.pk_skill_un_lock));
        String nameStr = getSkillName(mSkill);
        String infoStr = getSkillInfo(mSkill);
        mNameView.setText(nameStr);
        mInfoView.setText(infoStr);
        // Shows the info line again after setSkillGetDate has hidden it, so setDate returns the
        // card to its normal mode.
        mInfoView.setVisibility(VISIBLE);

    }

    protected String getSkillInfo(int skill) {
        EngagementModel model = GlobalAppManager.getModel(EngagementModel.class);
        Map<Long, Types.SDragonSkillInfo> infoMap = model.getDragonSkillInfoMap();
        // The map is keyed by Long, so the int id is boxed as a Long; an autoboxed Integer key
        // would never match an entry.
        Long key = new Long(skill);

        // A null map or a missing skill yields an empty string rather than an error.
        if (infoMap != null && infoMap.get(key) != null) {
            return mIsLock ? "解锁条件：" + infoMap.get(key).unlock : infoMap.get(key).desc;
        } else {
            return "";
        }
    }

    /**
     * get skill name,from the dragon skill info data
     *
     * @param skill the skill id
     * @return skill's name
     */
    protected String getSkillName(int skill) {
        EngagementModel model = GlobalAppManager.getModel(EngagementModel.class);
        Map<Long, Types.SDragonSkillInfo> infoMap = model.getDragonSkillInfoMap();
        Long key = new Long(skill);

        if (infoMap != null && infoMap.get(key) != null) {
            // A locked skill gets a pending-unlock prefix and an unlocked skill gets a plain skill
            // prefix, each followed by the name from the map.
            return mIsLock ? "待解锁技能：" + infoMap.get(key).name : "技能：" + infoMap.get(key).name;
        } else {
            return "";
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the addObserver call in the constructor.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    private String getAward(int skill) {
        String award = "";
        // Skills 1 to 4 map to fixed rose counts; any other id leaves the award empty, so only the
        // reward prefix is returned.
        switch (skill) {
            case 1:
                award = "10朵玫瑰花";
                break;
            case 2:
                award = "30朵玫瑰花";
                break;
            case 3:
                award = "66朵玫瑰花";
                break;
            case 4:
                award = "188朵玫瑰花";
                break;
        }
        return ("获得神龙奖励" + award);
    }

    private String getSkillDex(int team, int skill) {
        String dex = "";
        // Team 0, the same value as YELLOW_TEAM, takes the first team label; every other value
        // takes the green label.
        String teamText = team == 0 ? "橙队" : "绿队";
        String skillDex = "";
        // Ids outside 1 to 4 leave this text empty, so the result holds only the congratulation
        // and the team label.
        switch (skill) {
            case 1:
                skillDex = "战队凑齐7人";
                break;

            case 2:
                skillDex = "武器等级达到1";
                break;

            case 3:
                skillDex = "成功复活嘉宾";
                break;

            case 4:
                skillDex = "击杀对方嘉宾";
                break;
        }
        dex = "恭喜" + teamText + skillDex;
        return dex;
    }
}
