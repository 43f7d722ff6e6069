/*
 * Hands each request to AddcodeUtil.prepareAddCode after setting AddcodeUtil.randomLength from a
 * length read once at init. The length comes from the addcodeLength init parameter and defaults to
 * 4. It is kept in a static field, so every instance of this class shares it. POST is handled
 * exactly like GET.
 */
package com.dev.web.addcode;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Servlet implementation class AddcodeServlet
 */
public class AddcodeServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory.getLog(AddcodeServlet.class);
	
	static int addcodeLength = 4;
       
	public void init() throws ServletException
	{
		String len = this.getInitParameter("addcodeLength");
		
		// A missing or blank parameter keeps the current value. The trim only tests for blankness,
		// so " 5" reaches parseInt with its spaces, fails, and falls back to 4.
		if(len != null && len.trim().length() > 0) {
			try {
				addcodeLength = Integer.parseInt(len);
			} catch (Exception e) {
				log.error("addcodeLength参数非法,取默认值为4");
				addcodeLength = 4;
			}
			
		}
	}
	
    /**
     * @see HttpServlet#HttpServlet()
     */
    public AddcodeServlet() {
        super();
    }

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	public void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException 
	{
		// Set on each request, so AddcodeUtil always sees this servlet's configured length before
		// it runs.
		AddcodeUtil.randomLength = addcodeLength;
		
		AddcodeUtil.prepareAddCode(request, response);
	}

	/**
	 * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse
	 *      response)
	 */
	public void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException 
	{
		this.doGet(request, response);
	}

}
