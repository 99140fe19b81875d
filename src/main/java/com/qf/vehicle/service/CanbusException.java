/*
 * Checked exception that carries only a message string.
 */
package com.qf.vehicle.service;

public class CanbusException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public CanbusException(String message) {
		super(message);
	}
}
