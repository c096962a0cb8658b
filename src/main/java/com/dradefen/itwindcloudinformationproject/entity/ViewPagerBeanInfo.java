/*
 * A mutable label and int id for one home tile; the grid adapter passes the id to
 * setImageResource, so it must be a drawable resource id.
 */
package com.dradefen.itwindcloudinformationproject.entity;

/**
 * 主界面上一个格子的名称和图标
 *
 */
public class ViewPagerBeanInfo {

	private String name;
	private int id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
