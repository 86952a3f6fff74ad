package unnamed;

import android.app.Activity;

import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

/**
 * The name MyMessageAdapter and its factory use for MyMessageListContract, with the adapter's
 * listener.
 */
public interface MyMessageContract extends MyMessageListContract {
    interface MessageListener {
        void onMessageClick(ResultMyMessageListBean.RecordsDTO message);

        Activity getActivity();
    }
}
