// Stand-in for the live host's room component container (com.duowan.mobile.basemedia.watchlive.template.container),
// a host fragment that no registry serves: the container of a room's component layers. With the room's arguments it
// inits the plugin configs of its template root and creates their presenters; when its view is made it adds the
// components that the root's factories list, lowest layer first, then applies the main scene that a plugin registered
// (MelveRoParamApi) to the same view. Its view also holds the open-game container (fl_open_game) the top layer asks for.
package com.duowan.mobile.basemedia.watchlive.template.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.duowan.cydemex.R;
import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer;
import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;
import com.duowan.mobile.basemedia.watchlive.template.ContainerTemplate;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.plugin.fennero.ui.channeltemplate.TemplateRoot;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.ArrayList;
import java.util.List;

import melvero.MelveRoParamApi;

public class CydeMexRoomComponentContainer extends AbstractComponentContainer {
    private final TemplateRoot root;
    private List<ContainerPresenter> presenters = new ArrayList<>();

    public CydeMexRoomComponentContainer() {
        this(new TemplateRoot());
    }

    public CydeMexRoomComponentContainer(TemplateRoot root) {
        this.root = root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters = root.getMaker().initBranches(new ContainerTemplate(this), getArguments());
        for (ContainerPresenter presenter : presenters) {
            presenter.onCreate(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        FrameLayout openGame = new FrameLayout(inflater.getContext());
        openGame.setId(R.id.fl_open_game);
        layout.addView(openGame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (ChannelComponent component : root.getMaker().createComponents()) {
            component.setTemplate(root);
            transaction.add(view.getId(), component);
        }
        transaction.commitNowAllowingStateLoss();
        MelveRoParamApi mainScene = DartsApi.getDartsNullable(MelveRoParamApi.class);
        if (mainScene != null) {
            mainScene.apply(getChildFragmentManager(), getArguments(), view.getId());
        }
        for (ContainerPresenter presenter : presenters) {
            presenter.onContainerInitDone();
        }
        root.getMaker().finishBranches();
    }

    @Override
    public void onDestroy() {
        for (ContainerPresenter presenter : presenters) {
            presenter.onDestroy();
        }
        root.getMaker().unInitBranches();
        super.onDestroy();
    }
}
