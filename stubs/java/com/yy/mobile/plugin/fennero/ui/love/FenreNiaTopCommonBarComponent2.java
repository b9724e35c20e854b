// Stand-in for the live-room host's FenreNiaTopCommonBarComponent2 (the room's common top bar), a host component that
// no registry serves: a room component that the room's wrapper creates. Of the host's bar it keeps the rank marquee:
// the room's hour rank and headlines (HoursAndHeadlinesDelegate) share it, fetched when the bar shows.
package com.yy.mobile.plugin.fennero.ui.love;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydemex.dreamer.rank.HoursAndHeadlinesDelegate;
import com.cydemex.mobile.rank.VerticalMarqueeLayout2;
import com.duowan.cydemex.R;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class FenreNiaTopCommonBarComponent2 extends ChannelComponent {
    private HoursAndHeadlinesDelegate rankDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.love_room_top_common_bar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VerticalMarqueeLayout2 marquee = view.findViewById(R.id.vml_room_rank);
        rankDelegate = new HoursAndHeadlinesDelegate(view.getContext(), marquee, view::getWidth);
        rankDelegate.onCreate();
        rankDelegate.fetch(true);
    }

    @Override
    public void onDestroyView() {
        if (rankDelegate != null) {
            rankDelegate.removeAllView();
            rankDelegate.onDestroy();
            rankDelegate = null;
        }
        super.onDestroyView();
    }
}
