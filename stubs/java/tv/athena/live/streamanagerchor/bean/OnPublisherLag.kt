// Stand-in for the live SDK's publish lag notice (media engine), as reported to publisher event handlers.
package tv.athena.live.streamanagerchor.bean

class OnPublisherLag
