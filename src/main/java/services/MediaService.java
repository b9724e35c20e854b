/*
 * Service named MEDIA_SERVICE that, like JsonService, adds no methods beyond its name.
 */
package services;

public abstract class MediaService extends BaseService {

    @Override
    public String getName() {
        return MEDIA_SERVICE;
    }

}
