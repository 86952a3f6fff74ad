/*
 * Serves question lists by getZjcx and type with the same cache-and-recover pipeline as
 * SpecificModel, and adds a topic-classification request. getQuestions builds the request at once.
 * On subscription it rejects failed or empty responses as NoDataException, caches good lists
 * through CacheService.load, and maps each Reply back to a Resp coded "ok". Errors are logged and,
 * when a NoDataException sits inside a CompositeException, replaced by the stored server response.
 * Token, user and question-type access goes through the UserPreferences singleton.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.request.RequestQuestionBean;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.ApiService;
import unnamed.CacheService;
import unnamed.ComponentScope;
import unnamed.MyBlogContract;
import unnamed.UserPreferences;

@ComponentScope
public class SpecificNewModel extends BaseLoginModel
        implements MyBlogContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Built by Dagger; the injected fields are set only after this constructor finishes.
     */
    @Inject
    public SpecificNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<Question>>> getQuestions(final String token, final String appKey,
                                                         final String appSecret, final String qType) {
        // The token and the app's key and secret go as in SpecificModel. The service Observable
        // and the first getZjcx() read are taken here. The key is built later, on subscription,
        // from a second read.
        Observable<Resp<List<Question>>> apiService =
                mRepositoryManager.obtainRetrofitService(ApiService.class)
                        .getQuestionsByZjcx(token, appKey, appSecret, UserPreferences.getInstance().getUser().getZjcx(), qType);
        // flatMap defers the cache wiring until subscription, so each subscription reads getZjcx
        // again to build its key.
        return Observable.just(apiService).flatMap(new Function<Observable<Resp<List<Question>>>, ObservableSource<Resp<List<Question>>>>() {
            @Override
            public ObservableSource<Resp<List<Question>>> apply(Observable<Resp<List<Question>>> listObservable) throws Exception {
                // The cache key is getZjcx() + qType with no separator; the token and the app's
                // key and secret are not part of it.
                return mRepositoryManager.obtainCacheService(CacheService.class)
                        .load(listObservable.map(new Function<Resp<List<Question>>, List<Question>>() {
                            @Override
                            public List<Question> apply(Resp<List<Question>> result) throws Exception {
                                // Success with a non-empty list is the only path into the cache; a
                                // failure, a null list or an empty list all throw NoDataException
                                // carrying the Resp.
                                if (result.isSuccess()) {
                                    if (result.getData() != null && result.getData().size() != 0) {
                                        return result.getData();
                                    } else {
                                        // 返回一个数据异常错误
                                        throw new NoDataException(result);
                                    }
                                } else {
                                    // 返回一个错误结果
                                    throw new NoDataException(result);
                                }
                            }
                        }), new DynamicKey(UserPreferences.getInstance().getUser().getZjcx() + qType))
                        .map(new Function<Reply<List<Question>>, Resp<List<Question>>>() {
                            @Override
                            public Resp<List<Question>> apply(Reply<List<Question>> listHolder) throws Exception {
                                // A new Resp is built from the cached list with code "ok". Any
                                // message or other field of the server reply is not copied, so
                                // callers see only the code and data.
                                Resp<List<Question>> resp = new Resp<>();
                                resp.setCode("ok");
                                resp.setData(listHolder.getData());
                                return resp;
                            }
                        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Resp<List<Question>>>>() {
                            @Override
                            public ObservableSource<? extends Resp<List<Question>>> apply(final Throwable throwable) throws Exception {
                                // The body runs per subscriber, logging the throwable each time
                                // before it decides what to emit.
                                return Observable.create(new ObservableOnSubscribe<Resp<List<Question>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Resp<List<Question>>> emitter) throws Exception {
                                        Timber.e(throwable);
                                        // A NoDataException carries the server response, which is emitted instead of the error
                                        NoDataException noDataException = findNoDataException(throwable);
                                        // Only a NoDataException found inside a CompositeException
                                        // counts; any other throwable, a bare NoDataException
                                        // included, is passed on through onError.
                                        if (noDataException != null) {
                                            // The stored server Resp is emitted as a normal item,
                                            // so a failed or empty result reaches onNext and must
                                            // be told apart by its code or data.
                                            emitter.onNext(noDataException.getData());
                                        } else {
                                            emitter.onError(throwable);
                                        }
                                        // Ends the stream after the recovered item.
                                        emitter.onComplete();
                                    }
                                });
                            }
                        });
            }
        });
    }

    // Looks for a NoDataException among the exceptions wrapped in a CompositeException
    public final NoDataException findNoDataException(Throwable e) {
        // Searches only CompositeException members and returns the first NoDataException in
        // getExceptions order; anything else gives null.
        if (e instanceof CompositeException) {
            for (Throwable throwable : ((CompositeException) e).getExceptions()) {
                if (throwable instanceof NoDataException) {
                    return (NoDataException) throwable;
                }
            }
        }
        return null;
    }

    @Override
    public String getToken() {
        // The token is read fresh from UserPreferences on each call.
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public void selectQuestionType(QuestionType mShowType) {
        // Stores the chosen type in UserPreferences; no request is made.
        UserPreferences.getInstance().setQuestionType(mShowType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Resp<List<ResultTopicClassifyBean>>> getTopicClassify(String licenseType, String kskm) {
        // Sends licenseType and kskm to getTopicClassify, uncached, unlike getQuestions; the reply
        // holds a list of classification beans.
        RequestQuestionBean questionBean = new RequestQuestionBean();
        questionBean.licenseType = licenseType;
        questionBean.kskm = kskm;
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getTopicClassify(toRequestBody(questionBean));
    }
}
