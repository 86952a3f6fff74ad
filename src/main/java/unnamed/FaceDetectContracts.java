package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.ui.activity.FaceDetectActivity;

import java.io.File;

/**
 * View and model contracts for face detection; the model uploads one image file per call.
 */
public interface FaceDetectContracts {
  interface FaceDetectView extends ActivityView {
    void onFaceDetectResult(FaceDetectActivity.State state, String message, boolean finish);
  }

  interface FaceUploadModel extends BaseModel2 {
    Observable<Resp<Boolean>> uploadFaceImage(String token, File file);
  }
}
