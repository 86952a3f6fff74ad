package unnamed;

import android.app.Activity;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

import io.reactivex.Observable;

/**
 * Contract of the message centre (MyMessageListPresenter, MyMessageListModel,
 * MyMessageListActivity). The screen knows it as MessageListContract, the adapter as
 * MyMessageContract.
 */
public interface MyMessageListContract {
    interface View extends ActivityView, MyMessageContract.MessageListener {
        void showErrorPage(boolean show);

        void onDataLoaded();

        void onFinish();

        void showMessageInfo(ResultMyMessageListBean.RecordsDTO message);

        void closePage();

        /**
         * A tapped row opens its message in the detail dialog.
         */
        @Override
        default void onMessageClick(ResultMyMessageListBean.RecordsDTO message) {
            showMessageInfo(message);
        }

        @Override
        Activity getActivity();
    }

    interface View2 extends View {
    }

    interface Model extends BaseModel2 {
        Observable<Resp<ResultMyMessageListBean>> getMessageList(int pageIndex);

        Observable<BaseResp> markAsRead(String id);

        Observable<Resp<ResultMyMessageListBean.RecordsDTO>> getMessageDetail(String messageId);

        Observable<BaseResp> markAllAsRead();

        String getToken();

        User getUser();
    }
}
