/*
 * Base for the manager singletons. It holds the MCU processor and sender that QFCoreManager
 * installs through setUpMcuProessor; both stay null until then.
 */
package com.qf.clientsdk;

public class IBaseManager {
    AbsMcuProessor mAbsMcuProessor;
    /**
     * mcu发送实例
     */
    IMcuSender mMcuSender;

    /**
     * 设置Mcu报文处理类和发送实例
     *
     * @param mcuProessor
     * @param mcuSender
     */
    protected void setUpMcuProessor(AbsMcuProessor mcuProessor, IMcuSender mcuSender) {
        this.mAbsMcuProessor = mcuProessor;
        this.mMcuSender = mcuSender;
    }
}
