/*
 * An interface for fetching a String as an RxJava Single, taking one boolean argument.
 */
package unnamed;

import io.reactivex.Single;

public interface StringLoader {
    Single<String> fetch(boolean z);
}
