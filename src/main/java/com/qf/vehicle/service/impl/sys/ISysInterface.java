package com.qf.vehicle.service.impl.sys;

import com.qf.vehicle.service.CanbusException;
import com.qf.vehicle.service.abs.ICanbusControlListener;
import com.qf.vehicle.service.abs.ICanbusDataChangeListener;
import com.qf.vehicle.service.abs.ICommonInterface;
import com.qf.vehicle.service.protocal.QfSdkConstant;

/**
 * 系统相关管理
 *
 */
public interface ISysInterface extends ICommonInterface {

    /**
     * ACC状态转发
     *
     * @param enable
     */
    void forwardAccState(boolean enable) throws CanbusException;

    /**
     * 倒车状态转发
     *
     * @param enable
     */
    void forwardBackcarState(boolean enable) throws CanbusException;

    /**
     * 背光状态转发
     *
     * @param enable
     */
    void forwardBackLight(boolean enable) throws CanbusException;

    /**
     * 通道音频输出状态转发
     *
     * @param channel 音频通道
     * @param enable
     */
    void forwardSoundChannel(QfSdkConstant.VoiceChannel channel, boolean enable) throws CanbusException;

    /**
     * 方控面板按键转发
     *
     * @param func 按键编号
     */
    void forwardPanelKey(QfSdkConstant.SwcFunc func) throws CanbusException;

    /**
     * 语音交互命令转发
     *
     * @param cmd
     * @param arg1 只有cmd=TtsStart(TTS开始播放)时才有该值
     * @param arg2 只有cmd=TtsStart(TTS开始播放)时才有该值
     * @param arg3 只有cmd=TtsStart(TTS开始播放)时才有该值
     */
    void forwardSoundControl(QfSdkConstant.VoiceCmd cmd, int arg1, int arg2, int arg3) throws CanbusException;

    /**
     * 转发前台触摸屏事件
     *
     * @param x
     * @param y
     */
    void forwardScreenTouch(int x, int y) throws CanbusException;

    /**
     * Adds nothing to ICanbusDataChangeListener. It exists so the system side has its own listener
     * type. QfSdkManager requires a non-null instance and hands it to both of its data handlers.
     * Frames reach it only while the CAN service is bound.
     */
    interface ICanbusDataChangeListener4Sys extends ICanbusDataChangeListener {
    }

    /**
     * Can总线回调前台的控制监听器
     */
    interface ICanbusControlListener4Sys extends ICanbusControlListener {
        /**
         * 初始化 VolSeeBar 回调
         *
         * @param isVolumeBar 表示是音量滚动条还是音量对话框 true 表示是音量滚动条 false 表示是音量对话框滚动条
         * @param volume      表示当前音量信息
         */
        void doInitVolSeebar(boolean isVolumeBar, int volume);

        /**
         * 执行按键命令回调
         *
         * @param swcFunc 按键命令
         */
        void doExecFunCmd(QfSdkConstant.SwcFunc swcFunc);

        /**
         * can总线切换前一个资源回调
         */
        void doChanageSrcPrevious();

        /**
         * 功放音频通道改变回调
         *
         * @param type
         */
        void doAudioChannelChange(QfSdkConstant.OriginalMediaType type);

        /**
         * tts 播放状态改变回调
         *
         * @param isStart true 表示开始播放 false 表示停止播放
         * @param txt     表示 tts 播放的内容
         */
        void doTtsPlay(boolean isStart, String txt);
    }
}
