/*
 * A serializable holder for the parts of one SELECT definition: table, field list, where clause,
 * group-by and order-by, each a plain string with a getter and a setter. QueryFactoryTest shows
 * QueryFactory returning one of these per query ID it parsed.
 */
package com.dev.common;

import java.io.Serializable;

public class QueryString implements Serializable{
	private static final long serialVersionUID = 1L;
	private String table;
	private String field;
	/**
	 * Stays null when the definition has no WHERE element, as QueryFactoryTest checks.
	 */
	private String where;
	private String group_by;
	private String order_by;
	
	public String getTable() {
		return table;
	}
	public void setTable(String table) {
		this.table = table;
	}
	public String getField() {
		return field;
	}
	public void setField(String field) {
		this.field = field;
	}
	public String getWhere() {
		return where;
	}
	public void setWhere(String where) {
		this.where = where;
	}
	public String getGroup_by() {
		return group_by;
	}
	public void setGroup_by(String group_by) {
		this.group_by = group_by;
	}
	public String getOrder_by() {
		return order_by;
	}
	public void setOrder_by(String order_by) {
		this.order_by = order_by;
	}
}
