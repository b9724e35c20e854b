/*
 * Host hook that builds a user card view creator; the builder may be null, but a creator must
 * always be returned.
 */
package app.gift;

import com.yy.mobile.plugin.fennero.core.api.UserCardViewCreator;
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 礼物组件卡片对宿主的依赖
 */
public interface PersonalCardCreatorFactory {

    @NotNull
    UserCardViewCreator crateCreator(@Nullable PersonalInfoCardBuilder builder);
}
