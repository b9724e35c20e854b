/*
 * Service named JSON_SERVICE that adds no methods beyond its name.
 */
package services;

public abstract class JsonService extends BaseService {

    @Override
    public String getName() {
        return JSON_SERVICE;
    }

}
