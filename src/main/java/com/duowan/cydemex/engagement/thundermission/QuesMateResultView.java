/*
 * Shows a non-scrolling list of question options, each marked with the users who picked it. init
 * inflates the layout, binds noScrollListView and attaches a SelectMateQuesResultAdapter.
 * updateView then builds one MateResult per option, copies uids from one or two result entries
 * onto the matching options, and hands the list to the adapter. The adapter draws picked options
 * highlighted, with portraits.
 */
package com.duowan.cydemex.engagement.thundermission;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.data.MateResult;
import com.duowan.cydemex.person.widget.NotScrollListView;
import com.duowan.cydemex.util.FP;
import nativemap.java.Types;

import java.util.ArrayList;
import java.util.List;

public class QuesMateResultView extends LinearLayout {

    @BindView(R.id.no_scroll_list_view)
    NotScrollListView noScrollListView;

    /**
     * Created in init, which every constructor calls, so it is set once construction finishes.
     */
    private SelectMateQuesResultAdapter adapter;

    public QuesMateResultView(Context context) {
        super(context);
        init();
    }

    public QuesMateResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuesMateResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating must come before ButterKnife.bind, because bind looks up no_scroll_list_view
        // among the children added here; reversing the order makes the required lookup fail.
        LayoutInflater.from(getContext()).inflate(R.layout.mission_thunder_ques_mate_result_layout, this);
        ButterKnife.bind(this);

        adapter = new SelectMateQuesResultAdapter();
        noScrollListView.setAdapter(adapter);
    }

    /**
     * 根据优选结果, 修改item皮肤
     */
    public void updateView(@NonNull List<Types.SNewThunderResultInfo> list, List<Types.SQuestionOptions> options) {
        // One entry per option, in option order. Entries that no result matches keep MateResult's
        // initial uid, which the adapter draws unpicked when it is not above zero.
        List<MateResult> mateResultList = new ArrayList<>();
        for (Types.SQuestionOptions option : options) {
            MateResult mateResult = new MateResult();
            mateResult.content = option.content;
            mateResult.optionId = option.id;
            mateResultList.add(mateResult);
        }
        // Only one or two results are mapped; any other count leaves every entry unpicked, but the
        // adapter is still refreshed.
        switch (FP.size(list)) {
            case 1:
                Types.SNewThunderResultInfo result = list.get(0);
                for (MateResult mateResult : mateResultList) {
                    // Only the first option with a matching id receives the uid, because of the
                    // break.
                    if (mateResult.optionId == result.optionId) {
                        mateResult.uid = result.uid;
                        break;
                    }
                }
                break;
            case 2:
                // Both results chose the same option, so the first uid goes to uid and the second
                // to otherUid, giving one row with two portraits.
                if (list.get(0).optionId == list.get(1).optionId) {
                    // 同选了一个人
                    for (MateResult mateResult : mateResultList) {
                        if (mateResult.optionId == list.get(0).optionId) {
                            mateResult.uid = list.get(0).uid;
                            mateResult.otherUid = list.get(1).uid;
                            break;
                        }
                    }
                } else {
                    // 各选各的
                    for (MateResult mateResult : mateResultList) {
                        // Each option takes the uid of the first result with its id. For example,
                        // options 11, 12 and 13 with results (11, A) and (13, B) give 11 uid A and
                        // 13 uid B, while 12 stays unpicked.
                        for (Types.SNewThunderResultInfo infoResult : list) {
                            if (mateResult.optionId == infoResult.optionId) {
                                mateResult.uid = infoResult.uid;
                                break;
                            }
                        }
                    }
                }
                break;
        }
        if (adapter != null) {
            adapter.setItems(mateResultList);
        }
    }

}
