package com.qf.vehicle.service.protocal;

//CANBUS -> SDK 获取SDK数据回调类
public class CallbackSdk2Canbus {
    /**
     * 获取SDK车辆状态
     * @param type  类型
     * @param state 状态
     */
    public void onGetCarState(byte type, boolean state) {

    }

    /**
     * 获取电台、CD等播放状态
     * @param type  播放器类型
     * @param state 状态
     */
    public void onGetVoiceType(byte type, boolean state){

    }

    /**
     * 语音命令
     * @param text      具体的命令
     * @param status    是否下达了命令
     */
    public void onGetVoiceCommand(String text, byte status, int arg1, int arg2){

    }

    /**
     * SDK音量信息回调
     * @param type          音量操作类型
     * @param isMute        是否静音
     * @param volume        当前音量
     */
    public void onGetVolumeState(QfSdkConstant.VolumeOptType type, boolean isMute, int volume){

    }

    /**
     * 获取点击坐标
     * @param x     横坐标
     * @param y     竖坐标
     */
    public void onGetTouchData(int x, int y){

    }

    /**
     * 获取全部的回调(底板按键、云屏按键、地图语音等)
     * @param key   按键Key
     */
    public void onGetPanelKey(QfSdkConstant.SwcFunc key){

    }
}
