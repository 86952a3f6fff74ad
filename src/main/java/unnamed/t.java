package unnamed;

/**
 * By default f does nothing and g returns false.
 */
public abstract class t implements bj0 {

    @Override
    public void f(String path, aj0 callback) throws Exception {

    }

    @Override
    public boolean g() {
        return false;
    }

}
