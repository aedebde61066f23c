/*
 * Holds a server reply's success flag with its list of typed items.
 */
package com.valmeto.mike.micourse.util;

import java.util.List;

/**
 * 带数据列表的服务器结果
 */
public class ResponseData<T> {
    public boolean success;
    public List<T> datas;
}
