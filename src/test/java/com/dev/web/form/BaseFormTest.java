/*
 * Checks that the Struts RequestUtils.populate call fills the paging fields of BaseForm from
 * request parameters, turning start and limit into ints. It also checks that reset returns them to
 * their defaults: sort null, dir "0", start 0 and limit Constants.PAGE_SIZE.
 */
package com.dev.web.form;

import static org.junit.Assert.*;

import org.apache.struts.util.RequestUtils;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.dev.Constants;

public class BaseFormTest {

	@Test
	public void populateFillsPagingAndResetRestoresDefaults() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/list.do");
		request.addParameter("sort", "name");
		request.addParameter("dir", "1");
		request.addParameter("start", "20");
		request.addParameter("limit", "50");
		BaseForm form = new BaseForm();
		RequestUtils.populate(form, request);
		assertEquals("name", form.getSort());
		assertEquals("1", form.getDir());
		assertEquals(20, form.getStart());
		assertEquals(50, form.getLimit());
		// reset is passed a null mapping, which shows the defaults do not depend on one.
		form.reset(null, request);
		assertNull(form.getSort());
		assertEquals("0", form.getDir());
		assertEquals(0, form.getStart());
		assertEquals(Constants.PAGE_SIZE, form.getLimit());
	}
}
