package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.Position;
import com.edu.dzxc.mvp.model.entity.Question;
import com.edu.dzxc.mvp.model.entity.QuestionType;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import unnamed.ApiService;
import unnamed.AnswerContract2;
import unnamed.CacheService;
import unnamed.ComponentScope;
import io.rx_cache2.Reply;
import unnamed.UserPreferences;
import io.reactivex.ObservableSource;
import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import unnamed.t21;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;
import io.reactivex.functions.Function;

/**
 * Answer-screen model. Most calls pass straight to ApiService or UserPreferences.
 * getQuestionsByZjcx also goes through CacheService, keyed per licence type and course.
 */
@ComponentScope
public class AnswerModel extends BaseModel implements AnswerContract2.AnswerModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public AnswerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp<List<Question>>> getQuestionsByZjcx(String zjcx, String kskm, String practiceType, String courseTxt) {
        // A user must already be stored, because getUser() is dereferenced here and again for the
        // cache key. The request sends both the zjcx argument and the stored user's zjcx.
        return q11.l3(mRepositoryManager.obtainRetrofitService(ApiService.class)
                        .getQuestionsByZjcx(zjcx, kskm, practiceType, UserPreferences.getInstance().getUser().getZjcx(), courseTxt)
                )
                .k2(new Function<Observable<Resp<List<Question>>>, ObservableSource<Resp<List<Question>>>>() {
                    @Override
                    public ObservableSource<Resp<List<Question>>> apply(Observable<Resp<List<Question>>> listObservable) throws Exception {
                        return mRepositoryManager.b(CacheService.class)
                                .load(listObservable.z3(new Function<Resp<List<Question>>, List<Question>>() {
                                    @Override
                                    public List<Question> apply(Resp<List<Question>> listResp) throws Exception {
                                        // A failed response, or a successful one with a null or
                                        // empty list, becomes a NoDataException that carries the
                                        // response. The error handler below can then hand that
                                        // response back.
                                        if (!listResp.isSuccess()) {
                                            throw new NoDataException(listResp);
                                        } else {
                                            if (listResp.getData() == null || listResp.getData().size() == 0) {
                                                throw new NoDataException(listResp);
                                            } else {
                                                return listResp.getData();
                                            }
                                        }
                                    }
                                }), new CacheKey(UserPreferences.getInstance().getUser().getZjcx() + courseTxt))
                                .z3(new Function<Reply<List<Question>>, Resp<List<Question>>>() {
                                    @Override
                                    public Resp<List<Question>> apply(Reply<List<Question>> listHolder) throws Exception {
                                        // The list is rewrapped in a new Resp with code "ok". No
                                        // other field of the server's original response survives
                                        // this step.
                                        Resp<List<Question>> listResp = new Resp<>();
                                        listResp.setCode("ok");
                                        listResp.setData(listHolder.getData());
                                        return listResp;
                                    }
                                })
                                .e4(new Function<Throwable, ObservableSource<? extends Resp<List<Question>>>>() {
                                    @Override
                                    public ObservableSource<? extends Resp<List<Question>>> apply(final Throwable throwable) throws Exception {
                                        // A failure that holds a NoDataException is turned into a
                                        // normal item carrying the server's response. Every other
                                        // failure is passed on as an error.
                                        return q11.q1(new ObservableOnSubscribe<Resp<List<Question>>>() {
                                            @Override
                                            public void a(t21<Resp<List<Question>>> emitter) throws Exception {
                                                Timber.e(throwable);
                                                // Serve the response carried by a NoDataException instead of failing
                                                NoDataException noDataException = findNoDataException(throwable);
                                                if (noDataException != null) {
                                                    emitter.onNext(noDataException.getData());
                                                } else {
                                                    emitter.onError(throwable);
                                                }
                                                emitter.onComplete();
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    @Override
    public QuestionType getQuestionType() {
        return UserPreferences.getInstance().getQuestionType();
    }

    @Override
    public void setQuestionType(QuestionType questionType) {
        UserPreferences.getInstance().setQuestionType(questionType);
    }

    @Override
    public Observable<Resp<List<Question>>> queryWeeklyMistakes(String zjcx, String kskm, String practiceType, String courseTxt) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryWeeklyMistakes(zjcx, kskm, practiceType, courseTxt);
    }

    @Override
    public Observable<BaseResp> setUserCollectInfo(String zjcx, String kskm, String practiceType, String collectStxh) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .setUserCollectInfo(zjcx, kskm, practiceType, collectStxh);
    }

    @Override
    public Observable<Resp<List<Question>>> queryUserCollections(String zjcx, String kskm, String practiceType, String courseTxt) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).queryUserCollections(zjcx, kskm, practiceType, courseTxt);
    }

    @Override
    public Observable<BaseResp> deleteUserCollection(String zjcx, String kskm, String practiceType, String collectStxh) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteUserCollection(zjcx, kskm, practiceType, collectStxh);
    }

    /**
     * Returns the first NoDataException inside a CompositeException. Any other throwable gives
     * null, and so does a NoDataException thrown on its own, so that case ends as an error.
     */
    public final NoDataException findNoDataException(Throwable throwable) {
        if (throwable instanceof CompositeException) {
            for (Throwable item : ((CompositeException) throwable).getExceptions()) {
                if (item instanceof NoDataException) {
                    return (NoDataException) item;
                }
            }
        }

        return null;
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public User getUser() {
        return UserPreferences.getInstance().getUser();
    }

    @Override
    public void setPosition(Position position, String zjcx) {
        UserPreferences.getInstance().setPosition(position, zjcx);
    }

    @Override
    public Position getPosition(String zjcx) {
        return UserPreferences.getInstance().getPosition(zjcx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
