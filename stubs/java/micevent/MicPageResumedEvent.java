// Stand-in for the media SDK's channel events (micevent): the compere video page came back to the
// foreground.
package micevent;

public class MicPageResumedEvent {
}
