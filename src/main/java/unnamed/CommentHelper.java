package unnamed;

/**
 * The reply rows' helper slot in CommentAdapter; the adapter declares the field and uses no member
 * of it.
 */
public class CommentHelper {
}
