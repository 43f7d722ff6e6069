/*
 * Abstract model user; each concrete subclass supplies its rights as a Map.
 */
package com.dev.model;

import java.util.Map;

public abstract class BaseUser extends BaseObject {

	public abstract Map getRights();

}
