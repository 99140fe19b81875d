/*
 * Shows Bluetooth music track info and a read-only progress bar, with previous, play/pause, next
 * and maximize buttons. The card does not drive playback itself: setInfo and updateProgress are
 * pushed in by the owner, and each button click is forwarded to the listener given through
 * setWidgetMusicClicklisenter. Maximize also opens the full music screen through Function.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.utils.CommonUtils;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;

public class SmallWindowBtMusic extends LinearLayout implements View.OnClickListener {
    private CustomLauncher mCustomLauncher;
    private ImageButton mIBBTMusicPre,mIBBTMusicPlay,mIBBTMusicNext;
    private TextView mTVBTMusicTitle,mTVBTMusicArtist;
    private TextView tv_currentTime,tv_totalTime;
    private SeekBar seekBar;

    public SmallWindowBtMusic(Context context) {
        this(context, null);
    }

    public SmallWindowBtMusic(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_extra_content_btmusic, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        initView(view);
        initReceiver(context);
        addView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.maximize).setOnClickListener(this);
        //seekbar
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        // Disabled and not clickable, so the bar only shows progress and the user cannot seek from
        // here.
        seekBar.setEnabled(false);
        seekBar.setClickable(false);
        //歌曲信息
        mTVBTMusicTitle = (TextView) view.findViewById(R.id.tv_btmusic_title);
        mTVBTMusicArtist = (TextView) view.findViewById(R.id.tv_btmusic_artist);
        //时间
        tv_currentTime = (TextView) view.findViewById(R.id.tv_currentTime);
        tv_totalTime = (TextView) view.findViewById(R.id.tv_totalTime);
        //控制
        mIBBTMusicPre = (ImageButton) view.findViewById(R.id.ib_btmusic_pre);
        mIBBTMusicPre.setOnClickListener(this);
        mIBBTMusicPlay = (ImageButton) view.findViewById(R.id.ib_btmusic_playpause);
        mIBBTMusicPlay.setOnClickListener(this);
        mIBBTMusicNext = (ImageButton) view.findViewById(R.id.ib_btmusic_next);
        mIBBTMusicNext.setOnClickListener(this);
    }

    /**
     * Receives every click on the card's buttons; while it is unset, the previous, play/pause and
     * next buttons do nothing.
     */
    View.OnClickListener parentClick;
    public void setWidgetMusicClicklisenter(View.OnClickListener click){
        parentClick = click;
    }

    public void setInfo(String trackName, String trackArt){
        mTVBTMusicTitle.setText(trackName);
        mTVBTMusicArtist.setText(trackArt);
    }
    public void updateProgress(int mCurProgress, int totalCount){
        // The max is set before the progress because the bar clamps progress to its current max.
        // With an old max of 100 and a new total of 200, setting progress 150 first would leave it
        // stuck at 100.
        seekBar.setMax(totalCount);
        seekBar.setProgress(mCurProgress);
        tv_currentTime.setText(CommonUtils.formatDurationInt(mCurProgress));
        tv_totalTime.setText(CommonUtils.formatDurationInt(totalCount));
    }

    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    @Override
    public void onClick(View v) {
        // Maximize opens the music screen and is still forwarded below, so the owner sees that
        // click too.
        if(v.getId() == R.id.maximize){
            Function.onBTMusicExt(getContext());
        }
        if(parentClick != null){
            parentClick.onClick(v);
        }
    }


    //蓝牙监听
    private void initReceiver(Context context){

    }
}
