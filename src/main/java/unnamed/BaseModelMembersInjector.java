/*
 * Sets the mGson field of a BaseModel from a Gson provider for Dagger. injectMembers pulls a fresh
 * value from the provider on every call, and the static injectGson lets generated factories set
 * the field without an injector instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public final class BaseModelMembersInjector implements MembersInjector<BaseModel> {
  public final Provider<Gson> gsonProvider;

  public BaseModelMembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(BaseModel instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<BaseModel> create(Provider<Gson> gsonProvider) {
    return new BaseModelMembersInjector(gsonProvider);
  }

  @InjectedFieldSignature("com.jess.arms.mvp.BaseModel.mGson")
  public static void injectGson(BaseModel instance, Gson gson) {
    instance.mGson = gson;
  }
}
