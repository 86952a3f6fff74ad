package unnamed;

/**
 * Contract of the topic practice screen (专项练习). Its model side is MyBlogContract.Model, and its
 * view extends MyBlogContract.View2, which the presenter and the topic adapter take.
 */
public interface SpecificNewContract {
    interface View extends MyBlogContract.View2 {
        void showEmpty();

        void onLoadError();

        void onLoadComplete();

        void openAnswerPage(String title, String userType);
    }
}
