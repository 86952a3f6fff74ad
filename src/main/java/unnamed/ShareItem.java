package unnamed;

/**
 * One thing the user shared: its title, text, link and image.
 */
public class ShareItem {
    public String title;
    public String text;
    public String url;
    public String imageUrl;
}
