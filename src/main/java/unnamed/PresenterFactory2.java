/*
 * Dagger factory that returns a new Model on every get(). The factory itself is one shared
 * instance held by the nested holder class.
 */
package unnamed;

import dagger.internal.Factory;

public final class PresenterFactory2 implements Factory<Model> {

    public static PresenterFactory2 getInstance(){
        return InstanceHolder.getInstance();
    }

    @Override
    public Model get() {
        return createPresenter();
    }

    public static Model createPresenter(){
        return new Model();
    }

    public static final  class InstanceHolder{
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely.
         */
        public static  final PresenterFactory2 INSTANCE = new PresenterFactory2();

        public static PresenterFactory2 getInstance() {
            return INSTANCE;
        }
    }
}
