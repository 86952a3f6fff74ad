/*
 * Drives a question-practice screen: it loads question lists from the model's cache or from remote
 * queries and tracks which question stxh values the user has collected. showQuestions fills the
 * question adapter, fills a parallel MyAnswer list and resets the page. The question path and the
 * collection path each set a flag, and notifyIfReady sends refreshStoreIcon(0) once both are true,
 * so the icon is drawn only after the questions and the collected ids are both in place. Taps
 * toggle a question's collected state through remote add or delete calls, and favoriteIds changes
 * only when the server reports success.
 */
package com.edu.dzxc.mvp.presenter;

import android.app.Application;
import android.widget.ImageView;

import com.edu.dzxc.app.DefinitionException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.MyAnswer;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import unnamed.AnswerAdapter;
import unnamed.AnswerContract2;
import com.jess.arms.integration.AppManager;
import unnamed.ComponentScope;
import io.reactivex.disposables.Disposable;
import unnamed.ErrorMessageUtils;
import unnamed.ImageLoaderManager;
import unnamed.ImageOptionsBuilder;
import javax.inject.Inject;
import timber.log.Timber;
import androidx.annotation.NonNull;
import io.reactivex.Observer;
import unnamed.QuestionAdapter2;
import unnamed.RxUtils;

/**
 * Presenter for the answer screen. It fills the question adapter and the matching answer list, and
 * keeps the ids of collected questions. The view gets refreshStoreIcon(0) only after both the question
 * list and the collection list are marked loaded.
 */
@ComponentScope
public class AnswerPresenter extends BaseLoginPresenter<AnswerContract2.AnswerModel2, AnswerContract2.View> {
    @Inject
    public AppManager dataManager;
    @Inject
    public ImageLoaderManager imageLoader;
    @Inject
    public Application application;
    @Inject
    public AnswerAdapter questionAdapter;
    @Inject
    public QuestionAdapter2 answerCache;

    /**
     * Used for its zjcx prefix and its vip flag when questions are loaded; taken from the model in
     * the constructor.
     */
    public User user;
    /**
     * Captured once in the constructor and sent with every remote call in this class.
     */
    public String token;


    /**
     * Holds the stxh of each question known to be collected; as a set, repeated marks of one id
     * keep a single entry. onItemClick and isCollected read it.
     */
    public Set<String> favoriteIds;
    /**
     * Set once a question list is shown, or once the cache load finishes. Neither flag is reset in
     * this class, so after both are true every later successful load calls refreshStoreIcon(0)
     * again.
     */
    public boolean questionsLoaded;
    public boolean collectionsLoaded;

    @Inject
    public AnswerPresenter(AnswerContract2.AnswerModel2 model, AnswerContract2.View rootView) {
        super(model, rootView);
        user = model.getUser();
        token = model.getToken();
        this.favoriteIds = new HashSet<>();
    }


    /**
     * Builds an image request for the picture URL and target view and hands it to the injected
     * loader with the application context.
     */
    public void loadImage(ImageView imageView, String questionPic) {
        imageLoader.loadImage(application,
                ImageOptionsBuilder.builder()
                        .url(questionPic)
                        .imageView(imageView)
                        .build());
    }


    /**
     * Shows the cached list only when it has at least one question, but marks questions loaded in
     * every case, including a null type, so a cache load with nothing to show can still complete
     * the notifyIfReady pair.
     */
    public void loadQuestionsFromCache() {
        QuestionType questionType = mModel.getQuestionType();
        if (questionType != null) {
            if (questionType.questionList != null && questionType.questionList.size() > 0) {
                this.showQuestions(questionType.questionList);
            }
        }
        Timber.e("question->%s", questionType);
        questionsLoaded = true;
        notifyIfReady();
    }

    /**
     * Cache counterpart of searchQuestions: adds the cached questions' stxh to favoriteIds when
     * any are present. Unlike the network path, it marks collections loaded even when the cache is
     * null or empty.
     */
    public void loadCollectionsFromCache() {
        QuestionType questionType = mModel.getQuestionType();
        Timber.e("collection->%s", questionType);
        if (questionType != null) {
            if (questionType.questionList != null && questionType.questionList.size() > 0) {
                markCollected(questionType.questionList);
            }
        }
        collectionsLoaded = true;
        notifyIfReady();
    }

    /**
     * Fetches the collected questions for questionType, sent without the prefix that loadQuestions
     * adds. Only a successful, non-empty reply marks collections loaded. An empty list is reported
     * as a caught exception and leaves the flag false, so refreshStoreIcon(0) is not sent from here.
     */
    public void searchQuestions(String questionType) {
        mModel.queryUserCollections(token, "android_mnks", "YOUR_APP_KEY", questionType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Resp<List<Question>> listResp) {

                        if (listResp.isSuccess()) {
                            if (listResp.getData() != null && listResp.getData().size() > 0) {
                                markCollected(listResp.getData());
                                collectionsLoaded = true;
                                notifyIfReady();

                            } else {
                                CrashReport.postCatchedException(new DefinitionException(listResp.getClass(), "getQuestions"));
                            }
                        } else {
                            // A failed reply sends the user to login when the server reports a
                            // logged-out session and shows the server's message otherwise; neither
                            // branch sets collectionsLoaded.
                            if (listResp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(listResp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        // Unknown host and socket timeout are treated as connectivity failures and
                        // show the fail icon; any other throwable becomes a message. The same
                        // split is used by every request in this class.
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the saved reading position the model keeps for this question type; updatePosition
     * writes it.
     */
    public Position findPosition(String questionType) {
        return mModel.getPosition(questionType);
    }

    /**
     * Requests questions using the first character of the user's zjcx followed by questionType, so
     * zjcx must hold at least one character. A successful list takes one of three paths: random
     * mode shows a subset from pickRandomQuestions, a vip user gets the server order plus a prompt
     * to resume the saved position, and any other user gets the whole list shuffled.
     */
    public final void loadQuestions(final String questionType, final boolean isRandom) {
        mModel.getQuestionsByZjcx(token, "android_mnks", "YOUR_APP_KEY", user.getZjcx().substring(0, 1) + questionType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Resp<List<Question>> listResp) {
                        // Loading is hidden as soon as a reply arrives, before the success check,
                        // so it is also cleared for failed replies.
                        mRootView.hideLoading();
                        if (listResp.isSuccess()) {
                            if (listResp.getData() != null && listResp.getData().size() > 0) {
                                if (isRandom) {
                                    showQuestions(pickRandomQuestions(listResp.getData(), questionType));
                                } else {
                                    if (user.vip) {
                                        showQuestions(listResp.getData());
                                        mRootView.promptResumePosition();
                                    } else {
                                        // Shuffles the response list in place before it is shown,
                                        // so non-vip users see a new order on each load.
                                        Collections.shuffle(listResp.getData());
                                        showQuestions(listResp.getData());
                                    }
                                }
                                questionsLoaded = true;
                                notifyIfReady();

                            } else {
                                // With null or empty data, questionsLoaded stays false, so this
                                // load never triggers refreshStoreIcon(0).
                                CrashReport.postCatchedException(new DefinitionException(listResp.getClass(), "getQuestions"));
                            }
                        } else {
                            if (listResp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(listResp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Random mode shows at most 100 questions for type "1" and at most 50 for any other type.
     */
    public void loadRandomQuestions(String questionType) {
        loadQuestions(questionType, true);
    }

    /**
     * Full list: server order for vip users, shuffled for everyone else.
     */
    public void loadAllQuestions(String questionType) {
        loadQuestions(questionType, false);
    }

    /**
     * Fetches the weekly mistake list and shows it when it is non-empty. It touches neither load
     * flag, so it never triggers notifyIfReady. An empty successful reply shows nothing and leaves
     * the current list in place.
     */
    public void loadAnswerHistory(String questionType) {
        mModel.queryWeeklyMistakes(token, "android_mnks", "YOUR_APP_KEY", questionType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<Resp<List<Question>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Resp<List<Question>> listResp) {
                        if (listResp.isSuccess()) {
                            if (listResp.getData() != null && listResp.getData().size() > 0) {
                                showQuestions(listResp.getData());
                            }
                        } else {
                            if (listResp.isLogout()) {
                                mRootView.startLogin(false);
                            } else {
                                mRootView.showMessage(listResp.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // The view is notified only once both the questions and the collected ids are loaded.
    public final void notifyIfReady() {
        if (!questionsLoaded || !collectionsLoaded) {
            return;
        }

        mRootView.refreshStoreIcon(0);
    }

    /**
     * Only adds ids; ids missing from this list stay in favoriteIds.
     */
    public final void markCollected(List<Question> questions) {
        for (Question question : questions) {
            this.favoriteIds.add(question.stxh);
        }
    }

    // Partial shuffle: each step swaps a random remaining question to the end and takes it.
    public final List<Question> pickRandomQuestions(List<Question> allQuestions, String questionType) {
        Random random = new Random();
        int count;
        // Type "1" takes up to 100 questions, and any other type up to 50.
        if ("1".equals(questionType)) {
            count = 100;
        } else {
            count = 50;
        }

        List<Question> questions = new ArrayList<>(count);
        // Walks i from the list size down to min, each time swapping a random index in [0, i) into
        // slot i-1 and taking that question. For 120 questions of type "1", min is 20 and i runs
        // from 120 to 21, which picks 100. For 30 questions of another type, min is 0 and all 30
        // come back in random order. The swaps reorder the caller's list.
        for (int i = allQuestions.size(), min = Math.max(allQuestions.size() - count, 0); i > min; i--) {
            Collections.swap(allQuestions, i - 1, random.nextInt(i));
            questions.add(allQuestions.get(i - 1));
        }

        return questions;
    }

    /**
     * Wraps each question in a MyAnswer in the same order, so answer i belongs to question i in
     * the adapter.
     */
    public final List<MyAnswer> toMyAnswers(List<Question> questions) {
        List<MyAnswer> answers = new ArrayList<>(questions.size());
        for (Question question : questions) {
            answers.add(new MyAnswer(question));
        }
        return answers;
    }

    /**
     * The adapter and the answer list are replaced together so their indexes stay aligned; the
     * view then goes back to the first page.
     */
    public final void showQuestions(List<Question> questions) {
        questionAdapter.setQuestions(questions);
        answerCache.setAnswers(this.toMyAnswers(questions));
        mRootView.setCurrentPage(0);
    }

    /**
     * Stores the reading position for this question type in the model, where findPosition reads it
     * back.
     */
    public void updatePosition(Position position, String questionType) {
        mModel.setPosition(position, questionType);

    }

    /**
     * Toggles collection for the question at this adapter position: an id already in favoriteIds
     * is deleted remotely, and any other id is added. An empty adapter makes the tap a no-op.
     */
    public void onItemClick(int position) {
        if (questionAdapter.getItemCount() == 0) {
            return;
        }
        Question question = questionAdapter.getQuestion(position);
        if (favoriteIds.contains(question.stxh)) {
            cancelCollect(question.stxh);
        } else {
            collectQuestion(question.stxh);
        }
    }

    /**
     * Adds stxh to the user's remote collection. The server message is shown whatever the outcome,
     * but only a success adds the id locally and refreshes the page, so favoriteIds follows the
     * server. A null reply is ignored.
     */
    public void collectQuestion(final String stxh) {

        mModel.setUserCollectInfo(token, "android_mnks", "YOUR_APP_KEY", stxh)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<BaseResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp != null) {
                            mRootView.showMessage(baseResp.getMessage());
                            if (baseResp.isSuccess()) {
                                favoriteIds.add(stxh);
                                mRootView.refreshPage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirror of collectQuestion: removes the id remotely, and from favoriteIds only on success.
     */
    public void cancelCollect(final String stxh) {

        mModel.deleteUserCollection(token, "android_mnks", "YOUR_APP_KEY", stxh)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Observer<BaseResp>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp != null) {
                            mRootView.showMessage(baseResp.getMessage());
                            if (baseResp.isSuccess()) {
                                favoriteIds.remove(stxh);
                                mRootView.refreshPage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag("Catch-Error").e(e);
                        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            mRootView.showFailIcon();
                        } else {
                            mRootView.showMessage(ErrorMessageUtils.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Answers from the local favoriteIds only, without a remote call; returns false when the
     * adapter is empty.
     */
    public boolean isCollected(int position) {
        if (questionAdapter.getItemCount() == 0) {
            return false;
        }
        Question question = questionAdapter.getQuestion(position);
        return favoriteIds.contains(question.stxh);
    }

    /**
     * Clears the injected references after the base cleanup; the adapters and favoriteIds are
     * kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dataManager = null;
        imageLoader = null;
        application = null;
    }
}
