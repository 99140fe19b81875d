/*
 * Static helpers for a car launcher home screen: a hide-list of package names built from config
 * files and system properties, checks of running services and tasks, and launchers that start apps
 * by package, by explicit component or through settings actions. Most on* entry points pick a
 * target package and class, sometimes from a system property or product check, then hand off to
 * one of the RunApp overloads, which set FLAG_ACTIVITY_NEW_TASK and catch launch failures.
 * initHideApps must run before getHideAppsList returns anything, because the list is filled only
 * there. File reads log their errors rather than throwing.
 */
package com.android.auto.autohome.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.android.auto.autohome.Utils;
import com.android.launcher3.wallpaper.WallpaperChooser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Function {
	/**
	 * Shared, process-wide hide list. Entries are trimmed, non-empty and unique because
	 * readHideApps checks contains() before each add. Nothing in this class removes entries, so
	 * the list only grows.
	 */
	private static List<String> mHideAppsList = new ArrayList<String>();
	
	private static final String HIDE_APPS_CONFIG = "/system/config/HideApps.ini";
	private static final String HIDE_APPS_CONFIG2 = "/data/QF/protect_dir/HideApps.ini";
	private static final String TAG = Function.class.getSimpleName();
	
	public static final String NAVIAPP_CONFIG_PATH = "/system/config/NaviApp.ini"; //导航应用列表配置文件

	
	/**
	 * Appends each trimmed, non-blank line of the file at path to mHideAppsList, then adds fixed
	 * packages that depend on the original_car property and the client product. A missing file
	 * returns early and a read error skips the rest of the try, so the extra packages are added
	 * only by a call whose file exists and reads without error. Lines read before an error stay in
	 * the list.
	 */
	private static void readHideApps(String path) {
		File f = new File(path);
		FileReader fr = null;
		BufferedReader br = null;
		
		try {
			if (!f.exists()){
				Log.i(TAG, path + " not exist.");
				return;
			}
			
			fr = new FileReader(f);
			br = new BufferedReader(fr);
			
			String line;
			while((line = br.readLine()) != null){
				line = line.trim();
				
				if(!"".equals(line)){
					if(!mHideAppsList.contains(line)){
						mHideAppsList.add(line);
					}
				}
			}
			
			// Defaults to false when the property is unset, so these three packages are hidden
			// only on units that set it.
			if(SystemProperties.getBoolean("persist.sys.qf.original_car", false)){
				if(!mHideAppsList.contains("com.qf.backcar")){
					mHideAppsList.add("com.qf.backcar");
				}
				if(!mHideAppsList.contains("com.qf.vehicle")){
					mHideAppsList.add("com.qf.vehicle");
				}
				if(!mHideAppsList.contains("com.qf.instrument")){
					mHideAppsList.add("com.qf.instrument");
				}
			}
			
			if(Utils.isClientProduct("leap_1920x1080")){
				if(!mHideAppsList.contains("com.qf.aircondition")){
					mHideAppsList.add("com.qf.aircondition");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(fr != null){
					fr.close();
				}
				if(br != null){
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads the system config first and then the data-partition copy, and both feed the same list.
	 * A package named in either file is hidden, and a name in both appears once. Calling this
	 * again re-reads both files but adds no duplicates.
	 */
	public static void initHideApps(){
		readHideApps(HIDE_APPS_CONFIG);
		readHideApps(HIDE_APPS_CONFIG2);
	}
	
	/**
	 * Returns the live static list itself, so callers see later additions, and any change they
	 * make alters the shared list.
	 */
	public static List<String> getHideAppsList(){
		return mHideAppsList;
	}
	
	/**
	 * Injects a key press and release on a new thread, because Instrumentation's synchronous key
	 * injection refuses to run on the app's main thread. Any failure is silently dropped, and the
	 * caller gets no result.
	 */
	public static void sendKeyCode(final int keyCode) {
		new Thread(){
			@Override
			public void run() {
				try {
					Instrumentation inst = new Instrumentation();
					inst.sendKeyDownUpSync(keyCode);
				} catch (Exception e) {
				}
			}
		}.start();
	}
	
	/**
	 * At most 100 services are scanned.
	 */
	public static boolean isServiceRunning(Context context, String serviceName) {
		// Compares the fully qualified class name exactly against the first 100 running services
		// the system returns. A service beyond that window, or one given by its simple name,
		// reports false.
		Log.i(TAG, "isServiceRunning - serviceName: " + serviceName);
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(am == null) return false;
		List<RunningServiceInfo> serviceList = am.getRunningServices(100);
		if (serviceList.size() <= 0) return false;
		boolean isRunning = false;
		for (RunningServiceInfo info : serviceList ) {
			if (info.service.getClassName().equals(serviceName)) {
				isRunning =true;
				break;
			}
		}
		
		return isRunning;
	}
	
	/**
	 * Unlike isServiceRunning, this is a prefix match on each task's base activity package:
	 * pkgName "com.example" also matches a task rooted in "com.example.music". Only up to 100
	 * tasks are checked.
	 */
	public static boolean isTaskRunning(Context context, String pkgName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if(am == null) return false;
		List<RunningTaskInfo> taskList = am.getRunningTasks(100);
		if (taskList.size() <= 0) return false;
		boolean isRunning = false;
		for (RunningTaskInfo info : taskList) {
			if (info.baseActivity.getPackageName().startsWith(pkgName)) {
				isRunning = true;
				Log.i(TAG, "isTaskRunning - packageName: " + info.baseActivity.getPackageName() + " - pkgName: " + pkgName); 
				break;
			}
		}
		
		return isRunning;
	}
	
	/**
	 * Starts the package's default launcher activity as a new task. A null package does nothing,
	 * and so does a package with no launch intent (not installed, or no launcher entry). Start
	 * errors are only logged.
	 */
	public static void RunApp(Context context,String packageName) {
		if (packageName != null) {
			try{
				Log.i(TAG, "RunApp with packageName: " + packageName);
				  Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				  if(intent!=null)
				  {
					  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					  context.startActivity(intent); 
				  }
			}catch(Exception e){
				Log.i(TAG, "RunApp with packageName error: " + e.toString());
			}
		}
	}
	
	/**
	 * Same as RunApp(Context, String) but adds an int extra under the key "data" for the started
	 * activity.
	 */
	public static void RunAppWithIntData(Context context,String packageName, int intData) {
		if (packageName != null) {
			try{
				Log.i(TAG, "RunApp with packageName: " + packageName);
				  Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
				  if(intent!=null)
				  {
					  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					  intent.putExtra("data", intData);
					  context.startActivity(intent); 
				  }
			}catch(Exception e){
				Log.i(TAG, "RunApp with packageName error: " + e.toString());
			}
		}
	}
	
	/**
	 * With a class name, starts that exact component. Without one, it finds the first activity in
	 * the package that answers ACTION_MAIN and launches it with the launcher category.
	 */
	public static void RunApp(Context context, String pkgname, String classname) {
		if(classname!=null)
		{
			Log.i(TAG, "RunApp with classname:" + classname);
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setComponent(new ComponentName(pkgname,classname));
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			Log.i(TAG, "RunApp without classname");
			// getPackageInfo throws for a package that is not installed; that lands in the catch
			// below, so nothing starts.
			try {
				// with package name
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgname, 0);
				
				Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
				resolveIntent.setPackage(packageInfo.packageName);
				// manager.queryIntentActivities
				List<ResolveInfo> resolveinfoList = context.getPackageManager()
						.queryIntentActivities(resolveIntent, 0);
				// Takes the first match only. The query has no CATEGORY_LAUNCHER filter, so when a
				// package has several ACTION_MAIN activities the pick follows the order the
				// package manager returns. An empty list makes next() throw, which the catch
				// handles.
				ResolveInfo resolveinfo = resolveinfoList.iterator().next();
				if (resolveinfo != null) {
					// packagename = 参数packname
					String packageName = resolveinfo.activityInfo.packageName;
					// 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
					String className = resolveinfo.activityInfo.name;
					// LAUNCHER Intent
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// 设置ComponentName参数1:packagename参数2:MainActivity路径
					ComponentName cn = new ComponentName(packageName, className);

					intent.setComponent(cn);
					context.startActivity(intent);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		
	}
	
	public static void onCalibartion(Context context) {
		
	}
	
	public static void onVoice(Context context) {

	}
	
	public static void onNavigation(Context context) {
		// The property defaults to the sentinel "nothing". That value, or an empty string, sends
		// the user to the navigation chooser in car settings instead of a configured map app.
		String mapPackageName = SystemProperties.get("persist.sys.maps", "nothing");
		Log.i(TAG, "onNavigation - mapPackageName: " +mapPackageName);
		//1、如果配置文件有配置
		//2、如果没有配置，则会到自己的导航设置界面选择。
		if(!TextUtils.isEmpty(mapPackageName) && !"nothing".equals(mapPackageName)){
			RunApp(context, mapPackageName);
		}else{
			RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.NavigationStartupActivity");
		}
	}

	public static void onDvr(Context context) {
		// Same fallback rule as onNavigation, keyed on the DVR app property.
		String dvrPackageName = SystemProperties.get("persist.sys.dvr.app", "nothing");
		Log.i(TAG, "onDvr - dvrPackageName: " +dvrPackageName);
		//行车记录仪
		//1、如果配置文件有配置
		//2、如果没有配置，则会到自己的行车记录仪设置界面选择。
		if(!TextUtils.isEmpty(dvrPackageName) && !"nothing".equals(dvrPackageName)){
			RunApp(context, dvrPackageName);
		}else{
			RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.DvrStartupActivity");
		}
	}

	public static void onObd(Context context) {
		// Same fallback rule, keyed on the OBD app property.
		String obdPackageName = SystemProperties.get("persist.sys.obd.app", "nothing");
		Log.i(TAG, "onObd - obdPackageName: " +obdPackageName);
		//OBD程序
		//1、如果配置文件有配置
		//2、如果没有配置，则会到自己的OBD设置界面选择。
		if(!TextUtils.isEmpty(obdPackageName) && !"nothing".equals(obdPackageName)){
			RunApp(context, obdPackageName);
		}else{
			RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.ObdStartupActivity");
		}
	}
	
	public static void onTpms(Context context) {
		// Same fallback rule, keyed on the TPMS app property.
		String tpmsPackageName = SystemProperties.get("persist.sys.tpms.app", "nothing");
		Log.i(TAG, "onTpms - tpmsPackageName: " +tpmsPackageName);
		//无线胎压程序
		//1、如果配置文件有配置
		//2、如果没有配置，则会到自己的TPMS设置界面选择。
		if(!TextUtils.isEmpty(tpmsPackageName) && !"nothing".equals(tpmsPackageName)){
			RunApp(context, tpmsPackageName);
		}else{
			RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.TpmsStartupActivity");
		}
	}
	
	/**
	 * Picks the radio package in the same order as onRadio: first the external-chip or built-in
	 * package, then a radio_type of 1 overrides both with the vehicle package. The property must
	 * hold an integer; its default "0" keeps the chip-based choice.
	 */
	public static String getRunRadioPkg() {
		String runRadio = null;
		if(Utils.isRadioExtChip()) {
			runRadio = "com.android.fmradio.ext";
		}else {
			runRadio = "com.android.fmradio";
		}
		
		if(1 == Integer.parseInt(SystemProperties.get("persist.can.radio_type", "0"))){
			runRadio = "com.qf.vehicle";
		}
		return runRadio;
	}
	
	/**
	 * className stays the shared FM main activity for both chip variants and changes only when
	 * radio_type is 1. Keep this selection in step with getRunRadioPkg, which reports the package
	 * this method launches.
	 */
	public static void onRadio(Context context) {
		String packageName;
		String className = "com.android.fmradio.FmMainActivity";
		if(Utils.isRadioExtChip()){
			packageName = "com.android.fmradio.ext";
		}else{
			packageName = "com.android.fmradio";
		}
		//收音机类型为1时进入原车收音机界面
		int radioType = Integer.parseInt(SystemProperties.get("persist.can.radio_type", "0"));
		if(1 == radioType){
			packageName = "com.qf.vehicle";
			className = "com.qf.vehicle.activities.OriginalTuner";
		}
		Log.i(TAG, "onRadio - packageName: " + packageName + " - className: " + className + " - radioType: " + radioType);
		RunApp(context, packageName, className);
	}

	public static void onBT(Context context) {
		RunApp(context, "com.qf.bluetooth","com.qf.bluetooth.BluetoothActivity");
	}
	
	/**
	 * onBTExt, onBTPhoneBook, the fallback branch of onBTMusic and onBTDialPanel build the same
	 * explicit launcher intent for the Bluetooth activity. They differ only in the int "data"
	 * extra (3, 0, 1 and 2). Unlike RunApp, they call startActivity directly, so a launch failure
	 * reaches the caller.
	 */
	public static void onBTExt(Context context) {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName("com.qf.bluetooth","com.qf.bluetooth.BluetoothActivity"));
		intent.putExtra("data", 3);
		context.startActivity(intent);
	}
	
	public static void onBTPhoneBook(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName("com.qf.bluetooth","com.qf.bluetooth.BluetoothActivity"));
		intent.putExtra("data", 0);
		context.startActivity(intent);
	}
	
	/**
	 * Uses the separate music activity when the external-music property is true; otherwise it
	 * opens the main Bluetooth activity with data 1.
	 */
	public static void onBTMusic(Context context) {
		//带有外接蓝牙音乐模块，进入外接蓝牙音乐模块，其他则进入原厂音乐模块
		if(SystemProperties.getBoolean("persist.sys.qf.bt.has_ext_music", false)){
			onBTMusicExt(context);
		}
		else{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(new ComponentName("com.qf.bluetooth","com.qf.bluetooth.BluetoothActivity"));
			intent.putExtra("data", 1);
			context.startActivity(intent);
		}
	}
	
	public static void onBTDialPanel(Context context){
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName("com.qf.bluetooth","com.qf.bluetooth.BluetoothActivity"));
		intent.putExtra("data", 2);
		context.startActivity(intent);
	}

	public static void onBTMusicExt(Context context) {
		RunApp(context, "com.qf.bluetooth","com.qf.bluetooth.MusicActivity");
	}
	
	public static void onMusic(Context context){
		RunApp(context, "com.qf.musicplayer","com.qf.musicplayer.ui.MainActivity");
	}
	
	public static void onVideo(Context context) {
		RunApp(context, "com.qf.videoplayer","com.qf.videoplayer.ui.VideoPlaybackMainActivity");
	}
	
	public static void onImage(Context context) {
		RunApp(context, "com.qf.imagebrowser","com.qf.imagebrowser.ImageBrowserActivity");
	}
	
	public static void onCarSettings(Context context) {
		RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.CarSettingsActivity");
	}
	
	//设置时间
	public static void onSetDatetime(Context context) {
		// Opens date settings by action rather than by a fixed component, so whichever app handles
		// that action is used.
		Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
		context.startActivity(intent);
	}
	
	//设置天气：设置天气所在城市 
	public static void onSetWeatherCity(Context context) {
		RunApp(context, "com.qf.weather","com.qf.weather.MainActivity");
	}
	public static void onEQ(Context context) {
		RunApp(context, "com.qf.soundeffect", "com.qf.soundeffect.SoundActivity");
	}

	//文件管理器：启动文件管理器 
	public static void onFilebrowser(Context context) {		
		RunApp(context, "com.sprd.fileexplorer", "com.sprd.fileexplorer.activities.FileExploreActivity");
	}

 	//倒车： 启动倒车（包含倒车影像） aux
	public static void  onAux(Context context){
		RunApp(context, "com.qf.backcar", "com.qf.backcar.MainActivity");
	}
	
	/**
	 * Launches the vehicle app's default entry through the launch-intent overload rather than a
	 * named class.
	 */
	public static void onCan(Context context){
		RunApp(context, "com.qf.vehicle");
	}
	
	//浏览器 
	public static void onBrowser(Context context) {
		RunApp(context, "com.android.browser","com.android.browser.BrowserActivity");
	}

	//google浏览器
	public static void onGoogleBrowser(Context context) {
		RunApp(context, "com.android.chrome","com.google.android.apps.chrome.Main");
	}	
	
	//谷歌
	public static void onGooglePlay(Context context) {
		RunApp(context, "com.android.vending","com.android.vending.AssetBrowserActivity");    	
	}

	//carplay
	public static void onCarPlay(Context context) {
		RunApp(context, "com.suding.speedplay","com.suding.speedplay.ui.MainActivity");
	}
		//youtube
	public static void onYouTube(Context context) {
		RunApp(context, "com.google.android.youtube","com.google.android.youtube.app.honeycomb.Shell$HomeActivity");  
	}
	
	 // 系统设置
	public static void onSettings(Context context) {
    	// Resolves the settings screen through the standard action; onSystemSettings instead names
    	// the settings component directly.
    	Intent intent = new Intent(Settings.ACTION_SETTINGS);
		context.startActivity(intent);
	}
	
	//系统设置
	public static void onSystemSettings(Context context) {
		RunApp(context, "com.android.settings","com.android.settings.Settings");
	}
	
	// 壁纸
	public static void onWallpaper(Context context) {
		// Explicit intent to the wallpaper chooser class bundled with this app, so no resolution
		// by action is needed.
		Intent intent = new Intent(context,
				WallpaperChooser.class);
		context.startActivity(intent);
	}

	//wifi设置
	public static void onWifi(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
		context.startActivity(intent);
	}
	
	//天气
	public static void onWeather(Context context) {
			RunApp(context, "com.qf.weather","com.qf.weather.MainActivity");
	}
	
	public static void onTxzWeather(Context context){
		RunApp(context, "com.lorrarix.weather","com.lorrarix.weather.MainActivity");
	}
	
	public static void onMeter(Context context) {
		RunApp(context, "com.qf.instrument","com.qf.instrument.InstrumentActivity");
	}
	
	public static void onEasyconnect(Context context) {
		String packagename;
		String classname;
		
		// SystemProperties.get without a default returns an empty string for an unset property, so
		// an unset type falls through to the else branch.
		if(SystemProperties.get("ro.qf.carplay.type").equals("carletter")) {
			packagename = "com.carletter.car";
			classname = "com.carletter.car.ui.CarletterActivity";
		}else {
			packagename = "com.zjinnova.zlink";
			classname = "com.zjinnova.android.zlink.features.main.MainActivity";
		}
		
		RunApp(context, packagename, classname);
	}
	
	public static void onAllApp(Context context) {
		// Emulates the back key through sendKeyCode, which runs asynchronously, so this returns
		// before the key is delivered.
		sendKeyCode(KeyEvent.KEYCODE_BACK);
	}
	
	/**启动Google导航到家
	 * @param context
	 */
	public static void startGoogleNaviGoHome(Context context){
		try {
			// The navigation URI is bound to the maps package by setPackage, so no chooser
			// appears. If that package is missing, the start fails and the empty catch ignores it.
			Uri uri = Uri.parse("google.navigation:place=home");
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        intent.setPackage("com.google.android.apps.maps");
	        context.startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	/** 启动Google导航到工作把
	 * @param context
	 */
	public static void startGoogleNaviGoWork(Context context){
		try {
			// Same as startGoogleNaviGoHome with the work destination.
			Uri uri = Uri.parse("google.navigation:place=work");
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        intent.setPackage("com.google.android.apps.maps");
	        context.startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	/** 获取所有已经配置的导航应用的包名
	 * @param context 
	 * @return
	 */
	public static List<String> getAllNaivApps(Context context){
		// readTextFromSDcard returns an empty string when the file can't be read, so a missing or
		// empty config yields null rather than an empty list; callers must handle null.
		String readNaviText = readTextFromSDcard(NAVIAPP_CONFIG_PATH);
        if(TextUtils.isEmpty(readNaviText)){
			return null;
		}
        
        List<String> configs = new ArrayList<String>();
		String[] naviSetting = readNaviText.split("\n");
		// Keeps each non-empty line that does not start with '#', untrimmed: "a\n#b\n\nc\n" gives
		// [a, c]. split drops the trailing empty piece, and the middle empty one is skipped here.
		for(String s:naviSetting){
			if(!TextUtils.isEmpty(s) && !s.startsWith("#")){ //只获取包名，且以#打头的包名不考虑
				configs.add(s);
			}
		}
		return configs;
	}
	
	/**
	 * 读取列表配置文件
	 * @param path 文件路径
	 * @return 文件的内容
	 */
	public static String readTextFromSDcard(String path) {
		// Decodes the file as GB2312 and appends a newline after every line, including the last,
		// so a file holding "x" returns "x\n". Any error is logged, and the text read so far is
		// returned, possibly empty.
		File file = new File(path);
		StringBuilder sb = new StringBuilder("");
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(fis, "GB2312");
			BufferedReader br = new BufferedReader(isr);
			String line = "";
			while ((line = br.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (Exception e) {
			Log.d("readTextFromSDcard", e.toString());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}


	/**
	 * Lists launcher activities, limited to pkgName when it is non-null; a null name returns every
	 * launcher activity on the device.
	 */
	public static List<ResolveInfo> getAppInfo(Context context,
			String pkgName) {
		Intent it = new Intent();
		it.addCategory(Intent.CATEGORY_LAUNCHER);
		it.setAction(Intent.ACTION_MAIN);
		if (pkgName!=null) {
			it.setPackage(pkgName);
		}
		return context.getPackageManager()
				.queryIntentActivities(it, 0);
	}
	
	/**通知SystemUI显示或隐藏图标
	 * @param context
	 * @param isShow true :需要显示，false 隐藏
	 */
	public static void setSystemUILogo(Context context, boolean isShow){
		// Broadcasts one of two fixed actions with no extras; the action alone carries the show or
		// hide choice.
		Log.d(TAG, "setSystemUILogo " + isShow);
		Intent intent;
		if(isShow){
			intent = new Intent("com.qf.action.SHOW_SYSTEMUI_LOGO");
		}else{
			intent = new Intent("com.qf.action.HIDE_SYSTEMUI_LOGO");
		}
		context.sendBroadcast(intent);
	}
	
	/**
	 * 启动原厂桌面选择界面
	 *@param context
	 */
	public static void startSelectLauncherUI(Context context){
		RunApp(context, "com.qf.carsettings","com.qf.carsettings.activity.FactoryLauncherSelectActivity");
	}



}
