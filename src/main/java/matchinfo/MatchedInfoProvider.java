/*
 * Provides the matched PositionInfo and punishment state, and accepts other providers registered
 * with an order.
 */
package matchinfo;

import org.jetbrains.annotations.NotNull;

public interface MatchedInfoProvider {
    @NotNull
    PositionInfo getMatchedInfo();

    void registerMatchedInfoImpl(int order, @NotNull MatchedInfoProvider matchedInfo);

    boolean isInPunishment();
}
