package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultLoginBean;
import com.edu.dzxc.mvp.model.entity.result.ResultUserConfigBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * The app's base model: what BaseLoginPresenter asks of every model it drives. Models that do not
 * log in need not answer these.
 */
public interface BaseModel2 extends IModel {

    default Observable<Resp<ResultLoginBean>> loginOneStep(String mobileToken) {
        throw new UnsupportedOperationException();
    }

    default Observable<Resp<ResultLoginBean>> addGuestUser() {
        throw new UnsupportedOperationException();
    }

    default Observable<Resp<ResultUserConfigBean>> getUserConfig() {
        throw new UnsupportedOperationException();
    }
}
