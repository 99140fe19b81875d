/*
 * Starts one background HandlerThread when the class loads and shares its Handler, so posted tasks
 * run in order on that thread.
 */
package com.android.auto.autohome.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class ThreadHandler {

  Handler handler;
  static ThreadHandler threadHandler = new ThreadHandler();

  private ThreadHandler() {
    HandlerThread handlerThread = new HandlerThread("WorkThread-1");
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
  }


  public static Handler getThreadHandler() {
    return threadHandler.handler;
  }

}
