// Stand-in for the live SDK's video publish parameter (media engine): what a video publish is started with.
package tv.athena.live.api.stream.param

class PublishStreamParam
