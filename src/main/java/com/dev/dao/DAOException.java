/*
 * Checked exception for the dao package, with or without a message.
 */
package com.dev.dao;

public class DAOException extends Exception {

	public DAOException(){
		super();
	}
	public DAOException(String msg){
		super(msg);
	}
}
