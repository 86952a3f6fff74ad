package unnamed;

/**
 * Base of the models that read from the cache's disk layer.
 */
public abstract class BaseApiModel {
    public final ApiContext apiContext;

    public BaseApiModel(ApiContext apiContext) {
        this.apiContext = apiContext;
    }
}
