/*
 * Global static int; nothing in this class sets it.
 */
package com.jalnorio.imooc.utils;

public class InterfaceUtils {
	public static int resId;
}
