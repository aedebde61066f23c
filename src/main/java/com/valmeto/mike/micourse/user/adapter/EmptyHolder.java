/*
 * Class with no fields and an empty constructor; DownloadAdapter creates one in its 下载中 branches
 * and discards it.
 */
package com.valmeto.mike.micourse.user.adapter;

final class EmptyHolder{
  
    public EmptyHolder(){}
}
