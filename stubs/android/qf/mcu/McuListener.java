package android.qf.mcu;

/**
 * Stand-in for the head unit's vendor framework interface android.qf.mcu.McuListener (a device
 * service's callback): receives each frame the MCU reports, data[0] being the command.
 */
public interface McuListener {
    void onMcuInfoChanged(byte[] data);
}
