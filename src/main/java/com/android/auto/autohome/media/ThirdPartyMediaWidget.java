package com.android.auto.autohome.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.Utils;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.BuildConfig;
import com.android.launcher3.R;
import com.qf.skin.manager.interfaces.ISkinUpdate;
import com.qf.skin.manager.loader.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class ThirdPartyMediaWidget extends LinearLayout implements View.OnClickListener{

    private static final String TAG = ThirdPartyMediaWidget.class.getSimpleName();

    public static final String ACTION_UPDATE_THIRD_PARTY_MEDIA_INFO = "com.qf.action.UPDATE_MEDIA_INFO";

    public static final String ACTION_UPDATE_THIRD_PARTY_MEDIA_STATE = "com.qf.action.UPDATE_MEDIA_STATE";

    public MutableLiveData<String> songTitleLiveData = new MutableLiveData<>();

    public MutableLiveData<String> songArtLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> songPlayingLiveData = new MutableLiveData<>();

    private TextView mTVThirdPartyMediaTitle;
    private TextView mTVThirdPartyMediaArtist;
    private ImageView mIVThirdPartyMediaApp;

    private ImageButton mIBThirdPartyMediaPlay;

    private final Context mContext;

    private long duration = 3 * 60  * 1000;
    private long position = 0;

    private boolean lastplaying = false;

    private String mCurrentSetThirdPkg;

    public static final String[] THIRD_PARTY_MEDIA_APP_PKG_ARRAY = new String[]{
            "com.google.android.youtube",
            "com.google.android.apps.youtube.music",
            "com.spotify.music",
            "com.apple.android.music",
            "com.amazon.mp3",
            "cn.kuwo.kwmusiccar", // KuwoMusic - App
            "com.ximalaya.ting.android.car", // 喜马拉雅 - App
            "com.netease.cloudmusic", // NetEase - Cloudmusic  - App
            "com.kugou.android.auto", // Kugou - App
            "com.netease.cloudmusic.iot", // NetEase - Cloudmusic
    };

    /**
     * These packages are matched by prefix and rejected even if they would otherwise resolve as
     * media apps. The exception is the package that is currently set.
     */
    private static final String[] removeList = new String[]{
            "com.android.chrome",
            "com.google.android.googlequicksearchbox",
            "com.qf.videoplayer",
            "com.android.fmradio",
            "com.qf.musicplayer",
            "com.qf.bluetooth",
            "com.qf.backcar",
    };

    private ArrayList<String> allNaviPkgs;

    public ThirdPartyMediaWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        int resourceId = Utils.getResourceId(mContext, "layout",
                "layout_third_party_media", "layout_third_party_media_style", true);
        View view = View.inflate(mContext, resourceId, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.layout_third_party_media_widget).setOnClickListener(this);
        mTVThirdPartyMediaTitle = view.findViewById(R.id.tv_third_party_media_title);
        mTVThirdPartyMediaArtist = view.findViewById(R.id.tv_third_party_media_artist);
        mTVThirdPartyMediaTitle.setText(getResources().getString(R.string.home_unknow));
        mTVThirdPartyMediaArtist.setText(getResources().getString(R.string.home_unknow));
        // Observers start with the placeholder text and a not-playing state before any broadcast
        // arrives.
        songTitleLiveData.setValue(mTVThirdPartyMediaTitle.getText().toString());
        songArtLiveData.setValue(mTVThirdPartyMediaArtist.getText().toString());
        songPlayingLiveData.setValue(false);
        mIVThirdPartyMediaApp = view.findViewById(R.id.ic_third_party_media_app);

        ImageButton mIBThirdPartyMediaPre = view.findViewById(R.id.ib_third_party_media_pre);
        mIBThirdPartyMediaPre.setOnClickListener(this);
        ImageButton mIBThirdPartyMediaNext = view.findViewById(R.id.ib_third_party_media_next);
        mIBThirdPartyMediaNext.setOnClickListener(this);
        mIBThirdPartyMediaPlay = view.findViewById(R.id.ib_third_party_media_play);
        mIBThirdPartyMediaPlay.setOnClickListener(this);

        // The tint is applied only at inflation, and only when dark UI is supported and the night
        // flag is set. A later uiMode change does not retint these views.
        if(Utils.launcherSupportDarkUiMode()){
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES)
                    == Configuration.UI_MODE_NIGHT_YES) {
                view.findViewById(R.id.layout_third_party_media_widget)
                        .setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.view_tint_color)));
                view.findViewById(R.id.layout_third_party_media_widget).setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                mIVThirdPartyMediaApp
                        .setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.view_tint_color)));
                mIVThirdPartyMediaApp.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                mIBThirdPartyMediaPre
                        .setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.view_tint_color)));
                mIBThirdPartyMediaPre.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                mIBThirdPartyMediaNext
                        .setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.view_tint_color)));
                mIBThirdPartyMediaNext.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                mIBThirdPartyMediaPlay
                        .setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.view_tint_color)));
                mIBThirdPartyMediaPlay.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            }
        }

        addView(view);
    }

    private void initReceiver(Context context) {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(ACTION_UPDATE_THIRD_PARTY_MEDIA_INFO);
        mIntentFilter.addAction(ACTION_UPDATE_THIRD_PARTY_MEDIA_STATE);
        context.registerReceiver(mThirdPartyMediaReceiver, mIntentFilter);
        if(BuildConfig.UseSkinLib){
            SkinManager.getInstance().attach(skinUpdate);
        }
    }

    /**
     * Registration happens on every attach and is paired with unregistration on detach.
     * Registering without a matching detach would leak the receiver, and unregistering twice
     * throws.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow - start");
        initReceiver(mContext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, "onDetachedFromWindow - start");
        if(mThirdPartyMediaReceiver !=null){
            mContext.unregisterReceiver(mThirdPartyMediaReceiver);
            // Skin detach sits under the same flag as the attach in initReceiver, so the two stay
            // paired.
            if(BuildConfig.UseSkinLib){
                SkinManager.getInstance().detach(skinUpdate);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_third_party_media_widget:
                // Tapping the widget body does nothing until a package has been set through
                // setThirdPartyMediaAppIcon.
                if(!TextUtils.isEmpty(mCurrentSetThirdPkg))
                    Function.RunApp(mContext, mCurrentSetThirdPkg);
                break;
            case R.id.ib_third_party_media_play:
                // The transport buttons send key codes and do not address mCurrentSetThirdPkg
                // directly.
                Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                break;
            case R.id.ib_third_party_media_next:
                Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT);
                break;
            case R.id.ib_third_party_media_pre:
                Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
        }
    }

    /**
     * Nothing changes unless packageName is among the launcher apps. When the package differs from
     * the current one, the old title and artist are cleared so they do not show under the new
     * app's icon.
     */
    public void setThirdPartyMediaAppIcon(String packageName) {
        ArrayList<CustomAppInfo> allApps = Utils.getAllLauncherApps(mContext, false);
        if(allApps.size() > 0){
            for (CustomAppInfo appInfo: allApps) {
                if(appInfo.getPackageName().equals(packageName)){
                    if(!packageName.equals(mCurrentSetThirdPkg)){
                        mTVThirdPartyMediaTitle.setText(getResources().getString(R.string.home_unknow));
                        mTVThirdPartyMediaArtist.setText(getResources().getString(R.string.home_unknow));
                        songTitleLiveData.setValue(mTVThirdPartyMediaTitle.getText().toString());
                        songArtLiveData.setValue(mTVThirdPartyMediaArtist.getText().toString());
                    }
                    mCurrentSetThirdPkg = packageName;
                    mIVThirdPartyMediaApp.setImageBitmap(appInfo.getAppBitmap());
                    break;
                }
            }
        }
    }

    public void setDefaultBitmap(int id){
        mIVThirdPartyMediaApp.setImageResource(id);
    }

    /**
     * packageName must be non-null. Unlike the other overload, it is accepted without checking the
     * launcher app list.
     */
    public void setThirdPartyMediaAppIcon(String packageName, Drawable drawable) {
        if(!packageName.equals(mCurrentSetThirdPkg)){
            mTVThirdPartyMediaTitle.setText(getResources().getString(R.string.home_unknow));
            mTVThirdPartyMediaArtist.setText(getResources().getString(R.string.home_unknow));
            songTitleLiveData.setValue(mTVThirdPartyMediaTitle.getText().toString());
            songArtLiveData.setValue(mTVThirdPartyMediaArtist.getText().toString());
        }
        mCurrentSetThirdPkg = packageName;
        mIVThirdPartyMediaApp.setImageDrawable(drawable);
    }

    /**
     * Each INFO broadcast overwrites title, artist and duration together. Each STATE broadcast
     * overwrites play state and position. Registered without a Handler, onReceive runs on the main
     * thread, which setValue on the LiveData fields requires.
     */
    private final BroadcastReceiver mThirdPartyMediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(ACTION_UPDATE_THIRD_PARTY_MEDIA_INFO)) {
                String title = intent.getStringExtra("media_title");
                String artist = intent.getStringExtra("media_artist");
                // A missing duration extra falls back to 3 * 60 * 1000 = 180000 ms, the same as
                // the field's initial value.
                duration = intent.getLongExtra("media_duration", 3 * 60 * 1000);
                // A null extra shows the placeholder text. The LiveData is then set from the
                // TextView, so observers get that same placeholder rather than null.
                if (title != null) {
                    mTVThirdPartyMediaTitle.setText(title);
                } else {
                    mTVThirdPartyMediaTitle.setText(getResources().getString(R.string.home_unknow));
                }
                songTitleLiveData.setValue(mTVThirdPartyMediaTitle.getText().toString());
                if (artist != null) {
                    mTVThirdPartyMediaArtist.setText(artist);
                } else {
                    mTVThirdPartyMediaArtist.setText(getResources().getString(R.string.home_unknow));
                }
                songArtLiveData.setValue(mTVThirdPartyMediaArtist.getText().toString());
            } else if (action.equals(ACTION_UPDATE_THIRD_PARTY_MEDIA_STATE)) {
                boolean playing = intent.getBooleanExtra("media_state", false);
                position = intent.getLongExtra("media_position", 0);
                // Kept so skinUpdate can redraw the play/pause icon without waiting for the next
                // broadcast.
                lastplaying = playing;
                if (playing) {
                    mIBThirdPartyMediaPlay.setImageResource(R.drawable.btn_media_pause);
                } else {
                    mIBThirdPartyMediaPlay.setImageResource(R.drawable.btn_media_play);
                }
                songPlayingLiveData.setValue(playing);
            }
        }
    };

    public String getThirdPartyPkg(){
        return mCurrentSetThirdPkg;
    }

    /**
     * Checks run in a fixed order and the first hit wins. The current package is accepted before
     * removeList is consulted, and removeList is checked before the allow list. All matches are by
     * prefix, so "com.netease.cloudmusic" already covers "com.netease.cloudmusic.iot". A null
     * pkgName throws here.
     */
    public boolean checkAppIsThirdPartyMedia(String pkgName, Context context){
        if(pkgName.equals(mCurrentSetThirdPkg)){
            return true;
        }
        for (String pkg:removeList) {
            if(pkgName.startsWith(pkg)){
                return false;
            }
        }
        for (String pkg:THIRD_PARTY_MEDIA_APP_PKG_ARRAY) {
            if(pkgName.startsWith(pkg)){
                return true;
            }
        }
        // The configured map app is rejected. "nothing" is returned when the property is unset.
        String mapApp = SystemProperties.get("persist.sys.maps", "nothing");
        if(pkgName.startsWith(mapApp)){
            return false;
        }
        // The navigation package list is fetched once and then cached for the life of this view. A
        // null result leaves an empty list cached, and it is not retried.
        if(allNaviPkgs == null){
            allNaviPkgs = new ArrayList<>();
            List<String> allNaiv = Function.getAllNaivApps(context);
            if(allNaiv != null){
                allNaviPkgs.addAll(allNaiv);
            }
        }
        for (String pkg:allNaviPkgs) {
            if(pkgName.startsWith(pkg)){
                return false;
            }
        }
        // This is the fallback for packages not classified above. They count as media only when
        // Function.getAppInfo returns a non-empty list.
        List<ResolveInfo> allResolveInfo = Function.getAppInfo(context, pkgName);
        return allResolveInfo != null && allResolveInfo.size() > 0;
    }

    /**
     * A skin change can swap drawables, so the play/pause resource is set again from the last
     * known state and the state is reposted.
     */
    ISkinUpdate skinUpdate = fromObserver -> {
        if(lastplaying){
            mIBThirdPartyMediaPlay.setImageResource(R.drawable.btn_media_pause);
        }else{
            mIBThirdPartyMediaPlay.setImageResource(R.drawable.btn_media_play);
        }
        songPlayingLiveData.setValue(lastplaying);
    };

    public long getDuration(){
        return duration;
    }

    public long getPosition(){
        return position;
    }
}
