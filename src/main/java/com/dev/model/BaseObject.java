package com.dev.model;

import java.io.Serializable;

/**
 * Base for model beans. ConvertUtil treats a BaseObject source of another class as a model-to-form
 * copy.
 */
public abstract class BaseObject implements Serializable {


	/**
	 * Override abstract toString() method to ensure a readable string is returned
	 * describing the state of the bean.
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public abstract String toString();
}
