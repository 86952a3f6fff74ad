/*
 * Request callback whose parse step decodes the response body's byte stream into a Bitmap; callers
 * subclass it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class BitmapConverter extends RequestCallback<Bitmap> {

    @Override
    public Bitmap parseResponse(Response response, int id) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }

}
