package com.qf.ipcsdk;

/**
 * Service names that are passed to a by-name lookup such as McuManager.getServiceByName.
 */
public class ServerConstants {
    public static final String SERVER_NAME_IPC4CAN = "server4Can";
    public static final String SERVER_NAME_WINDOW = "windowUpdateserver";
}
