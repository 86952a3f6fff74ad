package unnamed;

/**
 * Fetches link cards. The link-card host of the share SDK is not reachable from this app, so
 * there is never a card: fetch returns null and callers fall back to the media's own link.
 */
public final class HtmlFetcher {

    public static LinkCardInfo fetch(HtmlRequest request) {
        return null;
    }
}
