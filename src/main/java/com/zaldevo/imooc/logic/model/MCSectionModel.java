/*
 * Section whose id names the download subfolder and whose name goes into the download summary.
 */
package com.zaldevo.imooc.logic.model;

public class MCSectionModel {
	public String id;
	public String name;
}
