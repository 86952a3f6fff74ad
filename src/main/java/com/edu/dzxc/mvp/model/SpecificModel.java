/*
 * Loads question lists for the stored user's getZjcx value and a question type, putting the
 * request through an rx_cache2 CacheService. The Retrofit Observable is built when queryQuestions
 * is called; on subscription, flatMap turns failed or empty responses into NoDataException, caches
 * good lists under a DynamicKey and rewraps the Reply as a Resp. An error that holds a
 * NoDataException inside a CompositeException is replaced by that exception's server response;
 * other errors are passed on. getSubject, getUser and showQuestionType read or write the
 * UserPreferences singleton.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import unnamed.ApiService;
import unnamed.CacheService;
import unnamed.ComponentScope;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import unnamed.QuestionContract;
import unnamed.UserPreferences;

@Deprecated
@ComponentScope
public class SpecificModel extends BaseModel
        implements QuestionContract.Model {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    /**
     * Dagger supplies the repository manager here; gson and application are set afterwards by
     * field injection.
     */
    @Inject
    public SpecificModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<Question>>> queryQuestions(final String token, final String appKey,
                                                           final String appSecret, final String qType) {
        // Calling the service method only builds the request Observable, but getZjcx is read now,
        // at call time, to fill the request parameter.
        Observable<Resp<List<Question>>> apiService =
                mRepositoryManager.obtainRetrofitService(ApiService.class)
                        .getQuestionsByZjcx(token, appKey, appSecret, UserPreferences.getInstance().getUser().getZjcx(), qType);
        // Observable.just emits the request Observable once, and flatMap builds the cache pipeline
        // around it only on subscription, so the key below uses a second getZjcx read taken then.
        return Observable.just(apiService).flatMap(new Function<Observable<Resp<List<Question>>>, ObservableSource<Resp<List<Question>>>>() {
            @Override
            public ObservableSource<Resp<List<Question>>> apply(Observable<Resp<List<Question>>> listObservable) throws Exception {
                // The cache key is getZjcx() + qType only; the token and the app's key and secret
                // are not part of it. The parts are joined without a separator, so "A" + "11" and
                // "A1" + "1" both give "A11".
                return mRepositoryManager.obtainCacheService(CacheService.class)
                        .load(listObservable.map(new Function<Resp<List<Question>>, List<Question>>() {
                            @Override
                            public List<Question> apply(Resp<List<Question>> result) throws Exception {
                                // A failed response and a successful one with a null or empty list
                                // both become NoDataException holding the original Resp; only a
                                // non-empty list reaches the cache.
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
                                // The Reply from the cache is rewrapped as a new Resp with code
                                // "ok" and the list. No other field of the server's response is
                                // carried over.
                                Resp<List<Question>> resp = new Resp<>();
                                resp.setCode("ok");
                                resp.setData(listHolder.getData());
                                return resp;
                            }
                        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Resp<List<Question>>>>() {
                            @Override
                            public ObservableSource<? extends Resp<List<Question>>> apply(final Throwable throwable) throws Exception {
                                // Observable.create runs this body once per subscriber, so the
                                // error is logged once for every subscription.
                                return Observable.create(new ObservableOnSubscribe<Resp<List<Question>>>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Resp<List<Question>>> emitter) throws Exception {
                                        Timber.e(throwable);
                                        // A NoDataException carries the server response, which is emitted instead of the error
                                        NoDataException noDataException = findNoDataException(throwable);
                                        // A NoDataException thrown on its own, outside a
                                        // CompositeException, is not found here and goes out
                                        // through onError.
                                        if (noDataException != null) {
                                            // The server's failed or empty Resp is emitted as an
                                            // ordinary item, so subscribers must check its code
                                            // and data and not rely on onError alone.
                                            emitter.onNext(noDataException.getData());
                                        } else {
                                            emitter.onError(throwable);
                                        }
                                        // After the recovered response, onComplete ends the
                                        // stream.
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
        // Any Throwable that is not a CompositeException, a bare NoDataException included, gives
        // null; inside a composite the first NoDataException in getExceptions order is returned.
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
    public String getSubject() {
        // Returns the stored token from UserPreferences.
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public void showQuestionType(QuestionType mShowType) {
        // Only stores the type in UserPreferences; nothing is displayed here.
        UserPreferences.getInstance().setQuestionType(mShowType);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs, then the injected references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
