/*
 * Fills injected fields of an existing VipNewModel: the base model's Gson, the BaseLoginModel
 * application field through a cast, then the Gson and Application fields that the signature
 * annotations name on VipNewModel. The static injectors can also be called alone to set one field.
 */
package unnamed;

import com.edu.dzxc.mvp.model.BaseLoginModel;
import android.app.Application;

import com.edu.dzxc.mvp.model.VipNewModel;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class VipNewModelMembersInjector implements MembersInjector<VipNewModel> {
    public final Provider<Gson> gsonProvider;
    public final Provider<Application> applicationProvider;
    /**
     * The m-prefixed providers feed the VipNewModel-level fields; the other two feed the base
     * classes.
     */
    public final Provider<Gson> mGsonProvider;
    public final Provider<Application> mApplicationProvider;

    public VipNewModelMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<VipNewModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new VipNewModelMembersInjector(gsonProvider, applicationProvider, mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(VipNewModel instance) {
        // Base-class fields are set before the subclass ones, so where they resolve to the same
        // field the later VipNewModel value is what remains.
        BaseModelMembersInjector.injectGson(instance, gsonProvider.get());
        ((BaseLoginModel) instance).application = applicationProvider.get();
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the field named in the annotation directly; no check is made on the value.
     */
    @InjectedFieldSignature("com.edu.dzxc.mvp.model.VipNewModel.application")
    public static void injectMApplication(VipNewModel instance, Application mApplication) {
        instance.application = mApplication;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.model.VipNewModel.gson")
    public static void injectMGson(VipNewModel instance, Gson mGson) {
        instance.gson = mGson;
    }
}
