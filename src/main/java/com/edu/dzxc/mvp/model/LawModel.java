/*
 * Loads law and rule entries through RxCache so a server reply can be stored and replayed.
 * getLawRuleInfo wraps the Retrofit call in a chain of steps. The server Resp is checked and
 * unwrapped to its list, the list goes through CacheService.cache, and the returned Reply is
 * wrapped back into a new Resp. Every failure is logged. A NoDataException found inside a
 * CompositeException becomes a normal emission of its data; all other errors pass through.
 * findNoDataException does that unwrapping.
 */
package com.edu.dzxc.mvp.model;

import android.app.Application;

import com.edu.dzxc.app.utils.NoDataException;
import com.edu.dzxc.mvp.model.entity.Law;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.CacheService;
import unnamed.LawContract;
import unnamed.UserPreferences;
import unnamed.ComponentScope;
import com.jess.arms.integration.IRepositoryManager;
import timber.log.Timber;

/**
 * 类包名 com.edu.dzxc.mvp.model <br>
 */
@ComponentScope
public class LawModel extends BaseModel implements LawContract.ContractPresenter {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public LawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Returns the first NoDataException inside a CompositeException, else null. A NoDataException
     * that arrives unwrapped also yields null, so getLawRuleInfo re-raises it as an error.
     */
    public final NoDataException findNoDataException(Throwable e) {
        List<Throwable> list;
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) e;
            list = compositeException.getExceptions();
        } else {
            return null;
        }
        for (Throwable caused : list) {
            if (caused instanceof NoDataException) {
                NoDataException noData = ((NoDataException) caused);
                return noData;
            }
        }
        return null;
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    /**
     * The Retrofit Observable is not subscribed here. Observable.just emits it as a value and
     * flatMap wires it into the cache, so the request starts only when the caller subscribes.
     */
    @Override
    public Observable<Resp<List<Law>>> getLawRuleInfo(String zjcx, String kskm, final String mock) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getLawRuleInfo(zjcx, kskm, mock))
                .flatMap(new Function<Observable<Resp<List<Law>>>, ObservableSource<Resp<List<Law>>>>() {
                    @Override
                    public ObservableSource<Resp<List<Law>>> apply(Observable<Resp<List<Law>>> listObservable) throws Exception {
                        // The cache receives the checked list, not the Resp, so the server's code
                        // and other fields are lost and must be rebuilt after the Reply comes
                        // back.
                        return mRepositoryManager.obtainCacheService(CacheService.class)
                                .cache(
                                        listObservable.map(new Function<Resp<List<Law>>, List<Law>>() {
                                            @Override
                                            public List<Law> apply(Resp<List<Law>> events) throws Exception {
                                                // An unsuccessful Resp, and a successful one whose
                                                // list is null or empty, both become a
                                                // NoDataException carrying the original Resp. An
                                                // empty list therefore never reaches the cache as a
                                                // value.
                                                if (!events.isSuccess()) {
                                                    NoDataException noData = new NoDataException(events);
                                                    throw noData;
                                                }
                                                if (events.getData() == null || events.getData().size() == 0) {
                                                    NoDataException noData = new NoDataException(events);
                                                    throw noData;
                                                }
                                                return events.getData();
                                            }
                                        })
                                )
                                // 获取缓存中的数据并返回一个新的Observable
                                .map(new Function<Reply<List<Law>>, Resp<List<Law>>>() {
                                    @Override
                                    public Resp<List<Law>> apply(Reply<List<Law>> lawResp) throws Exception {
                                        // Builds a fresh Resp with code "ok" and the Reply's list;
                                        // no message or other field from the server reply is
                                        // carried over.
                                        Resp<List<Law>> resp = new Resp<>();
                                        resp.setCode("ok");
                                        resp.setData(lawResp.getData());
                                        return resp;
                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Resp<List<Law>>>>() {
                                    @Override
                                    public ObservableSource<? extends Resp<List<Law>>> apply(final Throwable throwable) throws Exception {

                                        return Observable.create(new ObservableOnSubscribe<Resp<List<Law>>>() {
                                            @Override
                                            public void subscribe(ObservableEmitter<Resp<List<Law>>> emitter) throws Exception {
                                                // If a NoDataException is found, its data is emitted
                                                // as a normal item and the stream completes.
                                                // Subscribers then receive the server's own
                                                // unsuccessful or empty Resp instead of an error.
                                                Timber.e(throwable);
                                                NoDataException noDataException = findNoDataException(throwable);
                                                if (noDataException != null) {
                                                    emitter.onNext(noDataException.getData());
                                                } else {
                                                    // After onError the emitter ignores the onComplete
                                                    // that follows, so in this branch the stream ends
                                                    // with the error.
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
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
