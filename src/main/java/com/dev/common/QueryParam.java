/*
 * Serializable holder of one key, value and logicOper triple, built empty and filled through
 * setters, or given all three at once through the constructor.
 */
package com.dev.common;

import java.io.Serializable;

public class QueryParam implements Serializable{
	private static final long serialVersionUID = 1L;
	private String key;
	private String value;
	private String logicOper;
	
	public QueryParam(){
		
	}
	
	/**
	 * Stores the arguments as given, without checks.
	 */
	public QueryParam(String key,String value,String logicOper){
		this.key = key;
		this.value = value;
		this.logicOper = logicOper;
	}
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getLogicOper() {
		return logicOper;
	}
	public void setLogicOper(String logicOper) {
		this.logicOper = logicOper;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
