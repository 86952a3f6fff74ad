/*
 * Injects a MyBlogPresenter into a MyBlogActivity. The injector keeps the provider it was created
 * with and, on each injectMembers call, reads one presenter from it and passes it to
 * AnswerMembers.injectPresenter.
 */
package unnamed;

import dagger.MembersInjector;

import com.edu.dzxc.mvp.presenter.MyBlogPresenter;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;

public final class MyBlogActivity_MembersInjector implements MembersInjector<MyBlogActivity> {
  public final Provider<MyBlogPresenter> presenterProvider;

  public MyBlogActivity_MembersInjector(Provider<MyBlogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBlogActivity> create(
      Provider<MyBlogPresenter> presenterProvider) {
    return new MyBlogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyBlogActivity instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
  }
}
