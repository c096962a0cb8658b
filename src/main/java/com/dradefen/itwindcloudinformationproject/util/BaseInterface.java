/*
 * Three setup hooks: set the layout, look up views, then wire behaviour and data.
 */
package com.dradefen.itwindcloudinformationproject.util;

/**
 * 建立软件的基本架构，可以进行模块的管理，适于模块之间的分化
 *
 */
public interface BaseInterface {
	void onCreateView();
	void findViewById();
	void controlLayer();
}
