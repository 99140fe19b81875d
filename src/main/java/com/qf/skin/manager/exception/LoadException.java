package com.qf.skin.manager.exception;

/**
 * Reason a skin load failed, handed to ISkinLoaderListener.onFailed.
 */
public class LoadException extends Exception {
}
