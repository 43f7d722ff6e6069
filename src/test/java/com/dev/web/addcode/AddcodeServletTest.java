/*
 * Drives AddcodeServlet with Spring mock servlet objects. The serve helper configures a fresh
 * servlet with an addcodeLength init parameter, sends one request with the given method and
 * returns the code left in the session. The tests check the code's digits and length, the JPEG
 * content type, and that the response body decodes as an image.
 */
package com.dev.web.addcode;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

import com.dev.Constants;

public class AddcodeServletTest {

	private String serve(String addcodeLength, String method, MockHttpServletResponse response) throws Exception {
		MockServletConfig config = new MockServletConfig();
		config.addInitParameter("addcodeLength", addcodeLength);
		AddcodeServlet servlet = new AddcodeServlet();
		// init runs before service so that the addcodeLength parameter is in effect for the
		// request.
		servlet.init(config);
		MockHttpServletRequest request = new MockHttpServletRequest(method, "/addcode");
		servlet.service(request, response);
		return (String) request.getSession().getAttribute(Constants.ADDCODE);
	}

	@Test
	public void getWritesImageAndStoresCode() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		String code = serve("6", "GET", response);
		assertTrue(code.matches("[0-9]{6}"));
		assertEquals("image/jpeg", response.getContentType());
		assertNotNull(ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray())));
	}

	@Test
	public void lengthRulesAndPost() throws Exception {
		// A non-numeric length such as "six" falls back to 4 digits, and "0" yields an empty code.
		assertEquals(4, serve("six", "GET", new MockHttpServletResponse()).length());
		assertEquals("", serve("0", "GET", new MockHttpServletResponse()));
		MockHttpServletResponse response = new MockHttpServletResponse();
		// POST is served the same way as GET, with a code and a JPEG.
		assertEquals(5, serve("5", "POST", response).length());
		assertEquals("image/jpeg", response.getContentType());
	}
}
