/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.mvp;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds the repository manager the models obtain their Retrofit services from, plus the
 * request-body helpers the app's models share.
 */
public class BaseModel implements IModel {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType FORM_DATA = MediaType.parse("multipart/form-data");

    public IRepositoryManager mRepositoryManager;
    public Gson mGson;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }

    /** The bean (or Map) as a JSON request body. */
    public static RequestBody toRequestBody(Object bean) {
        return RequestBody.create(JSON, new Gson().toJson(bean));
    }

    /** The file as a multipart form field of the given name. */
    public static MultipartBody.Part createFilePart(String name, File file) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(FORM_DATA, file));
    }

    /** Each file as a multipart "uploadFiles" field. */
    public static List<MultipartBody.Part> createFileParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(createFilePart("uploadFiles", file));
        }
        return parts;
    }
}
