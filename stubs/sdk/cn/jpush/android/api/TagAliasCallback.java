// Stand-in for the JPush SDK: the callback of JPushInterface.setAlias (code 0 = set).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
