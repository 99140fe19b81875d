/*
 * Writes text to android.util.Log at a level chosen by a string, prefixed with caller names read
 * from the current thread's stack. The static tagLog and clzLog methods go through one instance
 * from getLogger, whose DEBUG_ALL switch and queue log uses. DealFile is a Runnable that drains
 * such a queue into a file stream.
 */
package com.qf.clientsdk.utils;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LogUtils {
	//本类输出日志时的标识
	private static final String CLZ = "bpb";
	
	//日志级别
	public static final String V = "VERBOSE";
	public static final String D = "DEBUG";
	public static final String I = "INFO";
	public static final String W = "WARN";
	public static final String E = "ERROR";

	//实例本类
	private static LogUtils blog = null;
	
	/**
	 * Creates the instance on the first call, without a lock.
	 */
	public static LogUtils getLogger(){
		if(blog == null){
			blog = new LogUtils();
		}
		return blog;
	}
	
	//输出日志
	private void log(String tag , String type , String text){
		// The queue is created on the first log call; log itself never adds to it.
		if(queue==null){
			queue = new ConcurrentLinkedQueue<String>();
		}
	// Level strings are matched with equals against the constants. An unknown level still goes out
	// through Log.d, and DEBUG_ALL set to false drops every level.
	if(V.equals(type) && DEBUG_ALL){
		Log.v(tag ,getFunctionName()+"\n"+ text);
	}else if(D.equals(type) && DEBUG_ALL){
		Log.d(tag ,getFunctionName()+"\n"+ text);
	}else if(I.equals(type) && DEBUG_ALL){
		Log.i(tag ,getFunctionName()+"\n"+ text);
	}else if(W.equals(type) && DEBUG_ALL){
		Log.w(tag ,getFunctionName()+"\n"+ text);
	}else if(E.equals(type) && DEBUG_ALL){
		Log.e(tag ,getFunctionName()+"\n"+ text);
	}else if(DEBUG_ALL){
		Log.d(tag ,getFunctionName()+"\n"+ text);
	}
	}

	// 新加输出日志的功能
	public static void tagLog(String tagfile, String level,String text){
		getLogger().log(tagfile , level , text);
	}

	public static void tagLog(String tagfile, String text){
		tagLog(tagfile , "DEBUG" , text);
	}

	// 使用本类标识输出日志
	public static void clzLog(String level, String text){
		getLogger().log(CLZ , level , text);
	}

	public static void clzLog(String text){
		clzLog("DEBUG" , text);
	}

	//是否输出
	private boolean DEBUG_ALL = true;
	// 写数据的输出通道
	private FileOutputStream out = null;
	// 输出的缓存
	private ConcurrentLinkedQueue<String> queue;

	// 写类用的
	class DealFile implements Runnable {

		private FileOutputStream out;
		private ConcurrentLinkedQueue<String> queue;// 存放数据

		public DealFile() {

		}

		public DealFile(FileOutputStream out,
				ConcurrentLinkedQueue<String> queue) {
			super();
			this.out = out;
			this.queue = queue;
		}

		@Override
		public void run() {
			// Loops forever, writing at most one queued entry per pass and then sleeping 100 ms,
			// so about ten entries a second at most. Write errors and interrupts are printed and
			// the loop goes on.
			while (true) {
				if (!queue.isEmpty()) {
					try {
						out.write(queue.poll().getBytes());

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 计算两栈相同的栈桢数量
	 *
	 * @param parent
	 * @param child
	 * @return
	 */
	private static int countDuplicates(StackTraceElement[] parent,
			StackTraceElement[] child) {
		// Compares frames from the ends of both arrays and counts the matching run up to the first
		// difference, or until either array runs out. If the last two frames match and the third
		// from the end differs, the result is 2.
		int ret = 0;
		int mIndexParent = parent.length;
		int mIndexChild = child.length;
		while (--mIndexParent >= 0 && --mIndexChild >= 0) {
			StackTraceElement parentFrame = parent[mIndexParent];
			StackTraceElement childFrame = child[mIndexChild];

			if (parentFrame.equals(childFrame)) {
				ret++;
			} else {
				break;
			}
		}

		return ret;
	}

	/**
	 * 打印堆栈信息
	 */
	private static String printStackTrace(Throwable aThrowable)
			throws Exception {
		StringBuilder builder = new StringBuilder();
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		// Appends the throwable's trace and then, in order, the trace of each cause in its chain,
		// all into one string.
		aThrowable.printStackTrace(printWriter);
		Throwable cause = aThrowable.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		builder.append(result.toString());
		return builder.toString();
	}

	/**
	 * 打印当前栈帧
	 */
	private String getFunctionName() {
		// getCallers(6) loops i over 3, 4 and 5, and getCaller adds 4, so stack indexes 7, 8 and 9
		// are joined with spaces.
		return getCallers(6);
	}

	/**
	 * 打印当前栈帧
	 */
	private static String getStackInfo() {
		StringBuffer sb = new StringBuffer();
		StackTraceElement[] stackArray = new Throwable().getStackTrace();
		for (int i = 0; i < stackArray.length; i++) {
			// Looks for the first frame in android.util.Log and reports the frame after it; with
			// no such frame the result is empty.
			if (stackArray[i].getClassName().equals(Log.class.getName())
					&& stackArray[i].getMethodName().equals("getStackInfo") == false) {
				// 取Log调用的下一帧
				StackTraceElement ste = stackArray[i + 1];
				sb.append("类名: ").append(ste.getClassName())
						.append("; 方法: ").append(ste.getMethodName())
						.append("; 行数: ").append(ste.getLineNumber());
				break;
			}
		}

		return sb.toString();
	}

	private static String getCaller(StackTraceElement[] sts, int depth) {
		int index = 4 + depth;

		// A stack too shallow for the index yields a placeholder instead of throwing.
		if (index >= sts.length) {
			return "<bottom of call stack>";
		} else {
			StackTraceElement caller = sts[index];
			return caller.getClassName() + "." + caller.getMethodName()
					+ ":" + caller.getLineNumber();
		}
	}

	/**
	 *获取之前函数的调用信息
	 * @param size 向前推几个函数调用
	 * @return
	 */
	public static String getCallers(int size) {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		StringBuffer buf = new StringBuffer();

		for (int i = 3; i < size; i++) {
			buf.append(getCaller(sts, i)).append(" ");
		}

		return buf.toString();
	}

	/**
	 * 获取绝对时间
	 *
	 * @return
	 */
	private String getAbsoluteTime() {
		// A new SimpleDateFormat is built per call, so no formatter is shared between threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		String date = format.format(new Date());
		return date;
	}

}
