/*
 * Tag and alias result callback with an empty handler, so every result code is ignored.
 */
package com.valmeto.mike.micourse.main;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

final class EmptyTagAliasCallback implements TagAliasCallback {
    @Override
    public final void gotResult(int code, String alias, Set<String> tags) {
    }
}
