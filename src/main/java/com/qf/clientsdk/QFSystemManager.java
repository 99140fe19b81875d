/*
 * Singleton facade for system-level MCU commands. Each method forwards to the IMcuSender that
 * QFCoreManager installs during init, so initCoreManager must run first.
 */
package com.qf.clientsdk;

public class QFSystemManager extends IBaseManager {

    private static volatile QFSystemManager mManager;

    /**
     * CanUart波特率
     */
    public static final int CAN_UART_BPS_38400 = 0;
    /**
     * These are selector values, not rates: 38400 maps to 0, 115200 to 1 and 19200 to 2, each sent
     * as one byte.
     */
    public static final int CAN_UART_BPS_115200 = 1;
    public static final int CAN_UART_BPS_19200 = 2;

    public static QFSystemManager getInstance() {
        if (mManager == null) {
            synchronized (QFSystemManager.class) {
                if (mManager == null) {
                    mManager = new QFSystemManager();
                }
            }
        }
        return mManager;
    }



    /**
     * 通知MCu,重启
     */
    public void callMcuArmRebootCmd() {
        mMcuSender.setArmReboot2Mcu();
    }

    /**
     * 设置CanUart波特率
     *
     * @param bps {@link QFSystemManager#CAN_UART_BPS_115200} {@link QFSystemManager#CAN_UART_BPS_19200} {@link QFSystemManager#CAN_UART_BPS_38400}
     */
    public void setCanUartBps(int bps) {
        // Passes bps unchanged; the sender casts it to a byte and places it after subcommand 0x05.
        mMcuSender.setCanUartBps(bps);
    }

    /**
     * 重置音频设置
     */
    public void callMcuResetAudioSettings() {
        mMcuSender.resetAudioSettings();
    }

}
