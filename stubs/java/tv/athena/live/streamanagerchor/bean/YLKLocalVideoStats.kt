// Stand-in for the live SDK's local video statistics (media engine), as reported to publisher event handlers.
package tv.athena.live.streamanagerchor.bean

class YLKLocalVideoStats
