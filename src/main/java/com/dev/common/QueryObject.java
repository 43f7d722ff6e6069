/*
 * An empty serializable class with only a version id, holding no state or methods.
 */
package com.dev.common;

import java.io.Serializable;

public class QueryObject implements Serializable{
	private static final long serialVersionUID = 1L;
}
