/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
