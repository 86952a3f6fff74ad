/*
 * Dagger module for the face-detect screen: it supplies a component-scoped loading dialog tied to
 * the view's activity, and binds FaceDetectModel as the upload model contract.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.edu.dzxc.mvp.model.FaceDetectModel;

@Module
public abstract class FaceDetectModule {

    @ComponentScope
    @Provides
    public static LoadingDialog provideLoadingDialog(FaceDetectContracts.FaceDetectView view) {
        return new LoadingDialog(view.getActivity(),"数据加载中...");
    }

    @Binds
    public abstract FaceDetectContracts.FaceUploadModel bindModel(FaceDetectModel model);

}
