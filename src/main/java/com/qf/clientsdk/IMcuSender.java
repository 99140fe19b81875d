package com.qf.clientsdk;

/**
 * description Mcu丰富功能, 发送
 */
public interface IMcuSender {

    /**
     * 设置方向盘按键类型
     *
     * @param type 1CAN 2ADC
     * */
    void setSteerKeyType(int type);

    /**
     * 设置功放音量
     *
     * @param vol
     */
    void setPowerAmpVol(int vol);

    /**
     * 设置arm板重启
     */
    void setArmReboot2Mcu();

    /**
     * 设置CanUart波特率
     *
     * @param bps {@link QFSystemManager#CAN_UART_BPS_115200} {@link QFSystemManager#CAN_UART_BPS_19200} {@link QFSystemManager#CAN_UART_BPS_38400}
     */
    void setCanUartBps(int bps);

    /**
     * reset switch audio
     */
    void resetAudioSettings();
}
