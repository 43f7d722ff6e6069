/*
 * Holds the sort field, sort direction, start offset and page size used by paged Struts forms.
 * reset restores the same defaults the fields are declared with, so a reused form begins each
 * request with no sort, direction "0", offset 0 and Constants.PAGE_SIZE rows.
 */
package com.dev.web.form;

import com.dev.Constants;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class BaseForm extends ActionForm
{
	private String	sort;
	
	private String	dir		= "0";
	
	/**
	 * Zero-based offset of the first record; with a limit of 10, a start of 20 skips two pages.
	 */
	private int	start	= 0;
	
	private int	limit	= Constants.PAGE_SIZE;
	
	public void reset(ActionMapping actionMapping, HttpServletRequest servletRequest)
	{
		this.sort = null; //排序字段
		this.dir = "0"; // 排序方向
		this.start = 0; // 查询起始位置(用于翻页)
		this.limit = Constants.PAGE_SIZE; // 查询返回的记录条数(用于分页)
	}
	
	public int getStart()
	{
		return start;
	}
	
	public void setStart(int start)
	{
		this.start = start;
	}
	
	public String getDir()
	{
		return dir;
	}
	
	public void setDir(String orderDirection)
	{
		dir = orderDirection;
	}
	
	public String getSort()
	{
		return sort;
	}
	
	public void setSort(String orderField)
	{
		sort = orderField;
	}
	
	public int getLimit()
	{
		return limit;
	}
	
	public void setLimit(int perPage)
	{
		this.limit = perPage;
	}
	
}
