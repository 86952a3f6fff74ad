package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultGuideAdvBean;

import io.reactivex.Observable;

/**
 * The splash screen: the advert, the login state and the first-run gate.
 */
public interface GuideContract {

    interface GuideView extends ActivityView {

        /** Shows the advert image; both values are null when no advert was served. */
        void showAd(String adUrl, String url);

        void launchActivity(@NonNull Intent intent);
    }

    interface Model extends BaseModel2 {

        /** Marks the guide as seen (stores the code the gate checks). */
        void resetCode();

        Observable<Resp<ResultGuideAdvBean>> queryGuideAd();

        boolean hasToken();

        User getUser();

        boolean isValid();

        /** The stored guide code; below 45 until resetCode has run. */
        int getCode();
    }
}
