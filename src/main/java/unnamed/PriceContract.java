package unnamed;

import com.edu.dzxc.mvp.model.entity.Price;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import io.reactivex.Observable;

public interface PriceContract {
  interface PriceView extends ActivityView {
    void showPrice(Price price);

  }

  interface PriceModel extends BaseModel2 {

    User getUser();
    String getToken();

    /**
     * All three arguments are Strings in the order token, appKey, appSecret, so a swap still
     * compiles.
     */
    Observable<Resp<Price>> fetchPrice(String token, String appKey, String appSecret);
  }
}
