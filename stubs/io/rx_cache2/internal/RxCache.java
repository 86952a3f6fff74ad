/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;
import io.rx_cache2.RxCacheException;
import io.rx_cache2.Source;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches what provider methods load, in memory and as JSON files in one directory.
 * <p>
 * A providers interface declares methods such as
 * {@code Observable<Reply<List<Law>>> cache(Observable<List<Law>> loader)}, optionally with a
 * {@link DynamicKey} argument. {@link #using(Class)} implements it: the first call subscribes the
 * loader and stores its data; later calls answer from memory, then from disk. A provider whose
 * return type is not {@code Observable<Reply<...>>} gets the bare data.
 */
public final class RxCache {
    private final File cacheDirectory;
    private final JolyglotGenerics jolyglot;
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final Map<String, Record<Object>> memory = new ConcurrentHashMap<>();

    RxCache(Builder builder) {
        this.cacheDirectory = builder.cacheDirectory;
        this.jolyglot = builder.jolyglot;
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> classProviders) {
        return (T) Proxy.newProxyInstance(classProviders.getClassLoader(), new Class<?>[]{classProviders},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args == null ? new Object[0] : args);
                    }
                });
    }

    /**
     * Removes everything cached, in memory and on disk.
     */
    public void evictAll() {
        // This runs at once on the calling thread, where RxCache returns an Observable that evicts
        // when subscribed.
        memory.clear();
        File[] files = cacheDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String dynamicKey = "";
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = String.valueOf(((DynamicKey) arg).getDynamicKey());
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " requires an Observable loader argument");
        }

        // Only Observable providers work here; RxCache also serves Single, Maybe and Flowable
        // return types.
        Type returned = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final boolean detailResponse = returned instanceof ParameterizedType
                && ((ParameterizedType) returned).getRawType() == Reply.class;
        final Type dataType = detailResponse ? ((ParameterizedType) returned).getActualTypeArguments()[0] : returned;
        final String key = method.getName() + "$" + dynamicKey;
        final Observable<Object> source = loader;

        return Observable.defer(new Callable<ObservableSource<Object>>() {
            @Override
            public ObservableSource<Object> call() {
                final boolean inMemory = memory.containsKey(key);
                final Record<Object> cached = retrieve(key, dataType);
                // Records here never carry a lifetime, so a cached value is always served and the
                // loader is not run again until evictAll; RxCache honours LifeCache and
                // EvictProvider annotations, which this stub does not read.
                if (cached != null && !cached.isExpired()) {
                    return Observable.just(reply(detailResponse, cached.getData(), inMemory ? Source.MEMORY : Source.PERSISTENCE));
                }
                Observable<Object> fresh = source.map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object data) {
                        save(key, data);
                        return reply(detailResponse, data, Source.CLOUD);
                    }
                });
                if (cached != null && useExpiredDataIfLoaderNotAvailable) {
                    return fresh.onErrorReturn(new Function<Throwable, Object>() {
                        @Override
                        public Object apply(Throwable throwable) {
                            return reply(detailResponse, cached.getData(), Source.PERSISTENCE);
                        }
                    });
                }
                return fresh.onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable throwable) {
                        return Observable.error(new RxCacheException("The Loader provided did not return any data and there is not data to load from the Cache: " + key));
                    }
                });
            }
        });
    }

    private static Object reply(boolean detailResponse, Object data, Source source) {
        // Each Reply reports isEncrypted as false because this stub encrypts nothing, whereas
        // RxCache encrypts providers marked with Encrypt.
        return detailResponse ? new Reply<>(data, source, false) : data;
    }

    private Record<Object> retrieve(String key, Type dataType) {
        Record<Object> record = memory.get(key);
        if (record != null) {
            return record;
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try {
            Object data = jolyglot.fromJson(file, dataType);
            record = new Record<>(data, true, null);
            record.setTimeAtWhichWasPersisted(file.lastModified());
            record.setSizeOnMb(file.length() / (1024f * 1024f));
            memory.put(key, record);
            return record;
        } catch (RuntimeException e) {
            // An unreadable file is dropped and the loader is asked again.
            file.delete();
            return null;
        }
    }

    private void save(String key, Object data) {
        Record<Object> record = new Record<>(data, true, null);
        memory.put(key, record);
        File file = fileFor(key);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), Charset.forName("UTF-8"))) {
            writer.write(jolyglot.toJson(data));
        } catch (IOException e) {
            // Kept in memory only when the disk write fails.
            file.delete();
            return;
        }
        record.setSizeOnMb(file.length() / (1024f * 1024f));
    }

    private File fileFor(String key) {
        return new File(cacheDirectory, key.replaceAll("[^A-Za-z0-9_$.-]", "_"));
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;
        private File cacheDirectory;
        private JolyglotGenerics jolyglot;

        /**
         * When the loader fails, answer with data that is kept although its lifetime has passed.
         */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }

        /**
         * Builds the cache, keeping its files in cacheDirectory, which must exist and be writable.
         */
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            if (cacheDirectory == null) {
                throw new IllegalArgumentException("File cache directory can not be null");
            }
            if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                throw new IllegalArgumentException("File cache directory does not exist");
            }
            if (!cacheDirectory.canWrite()) {
                throw new IllegalArgumentException("File cache directory is not writable");
            }
            if (jolyglot == null) {
                throw new IllegalArgumentException("JolyglotGenerics can not be null");
            }
            this.cacheDirectory = cacheDirectory;
            this.jolyglot = jolyglot;
            return new RxCache(this);
        }
    }
}
