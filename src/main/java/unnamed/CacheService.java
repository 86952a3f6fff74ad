package unnamed;

import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.Question;

import java.util.List;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

/**
 * The app's RxCache providers: question lists under a key, and the law texts.
 */
public interface CacheService {

    Observable<Reply<List<Question>>> load(Observable<List<Question>> questions, DynamicKey key);

    Observable<Reply<List<Law>>> cache(Observable<List<Law>> laws);
}
