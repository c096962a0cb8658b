/*
 * Callback pair for results: success gets the response text, failure a message.
 */
package com.dradefen.itwindcloudinformationproject.util;

/**
 * 数据返回
 * 
 *
 */
public interface DataReturning {

	public void success_data(String data);
	
	public void failing_data(String data);
}
