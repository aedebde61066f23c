/*
 * Callback with a hook for the start of work and a typed hook for its result.
 */
package com.valmeto.mike.micourse.util;

public interface ResultCallback<E> {
     void onStart();
     void onResult(E result);
 }
