// Stand-in for the live viewer SDK's component API (media engine, not rebuilt): hands out its video API.
package viewer;

public class ViewerComponentApi {
    private final VideoApi videoApi = new VideoApi();

    public VideoApi getVideoApi() {
        return videoApi;
    }
}
