package za.co.immedia.alchemy.utils;

/**
 * App-wide helper that the dependency graph provides to activities and fragments (see
 * AlchemyModule#provideGeneralHelper) and hands to {@link DialogHelper}. It holds no state.
 */
public class GeneralHelper {

    public GeneralHelper() {
    }
}
