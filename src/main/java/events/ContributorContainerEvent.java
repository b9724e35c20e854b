package events;

import com.fenvalor.contributor.DataCardContributorContainer;

/** Hands a shown contributor rank list container on when the party's rank list is dismissed. */
public class ContributorContainerEvent {
    public final DataCardContributorContainer container;

    public ContributorContainerEvent(DataCardContributorContainer container) {
        this.container = container;
    }
}
