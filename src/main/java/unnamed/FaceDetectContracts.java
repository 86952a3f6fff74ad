package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;

import java.io.File;

import io.reactivex.Observable;

/**
 * View and model contracts for face detection; the model uploads one image file per call.
 */
public interface FaceDetectContracts {
  /** The states the detect screen moves through while an image is checked. */
  enum State {
    Show, Hide, Sucess, Dismiss
  }

  interface FaceDetectView extends ActivityView {
    void onFaceDetectResult(State state, String message, boolean finish);
  }

  interface FaceUploadModel extends BaseModel2 {
    Observable<Resp<Boolean>> uploadFaceImage(String token, File file);
  }
}
