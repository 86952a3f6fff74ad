package unnamed;

import com.edu.dzxc.mvp.model.FaceDetectModel;

@Module
public abstract class FaceDetectModule {

    /**
     * Scoped, so the component reuses one dialog built on the view's activity.
     */
    @ComponentScope
    @Provides
    public static LoadingDialog provideLoadingDialog(FaceDetectContract.View view) {
        return new LoadingDialog(view.getActivity(),"数据加载中...");
    }

    @Binds
    public abstract FaceDetectContract.Model bindModel(FaceDetectModel model);

}
