/*
 * Service contract whose one method takes a QueryObject and returns one.
 */
package com.dev.service;

import com.dev.common.QueryObject;

public interface BaseService {
	public QueryObject query(QueryObject qo)throws Exception;
}
