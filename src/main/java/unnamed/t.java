package unnamed;

import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * By default parseJson does nothing and isAsyncParser returns false.
 */
public abstract class t implements IUpdateParser {

    @Override
    public void parseJson(String path, IUpdateParseCallback callback) throws Exception {

    }

    @Override
    public boolean isAsyncParser() {
        return false;
    }

}
