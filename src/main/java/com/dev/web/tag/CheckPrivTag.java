/*
 * Shows a JSP tag body only to users holding the transaction named by txnCode. doStartTag asks
 * checkRight, which looks up the logged-in BaseUser in the session under Constants.LOGIN_USER and
 * checks its rights map for the code. The body is buffered when allowed and skipped otherwise.
 * doAfterBody then prints the buffered body to the enclosing writer, with its first "#txnCode"
 * replaced by the code.
 */
package com.dev.web.tag;

import com.dev.Constants;
import com.dev.model.BaseUser;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class CheckPrivTag extends BodyTagSupport {

	private static final long serialVersionUID = 1L;
	
	private String txnCode;
	
	/**
	 * @return Returns the txnCode.
	 */
	public String getTxnCode() {
		return txnCode;
	}
	/**
	 * @param txnCode The txnCode to set.
	 */
	public void setTxnCode(String txnCode) {
		this.txnCode = txnCode;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.Tag#doStartTag()
	 */
	public int doStartTag() throws JspException {
		if(checkRight()) {
			return EVAL_BODY_BUFFERED;
		}
		
		return SKIP_BODY;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.IterationTag#doAfterBody()
	 */
	public int doAfterBody() {
		if(bodyContent != null) {
			String str = bodyContent.getString();
			
			if(str.indexOf("#txnCode") > -1) {
				// Only the first occurrence is replaced; any later ones print unchanged.
				str = str.replaceFirst("#txnCode", (txnCode != null ? txnCode : ""));
			}
			
			try {
				bodyContent.getEnclosingWriter().print(str);
			} catch (IOException e) {
			}
		}
		
		// Returning SKIP_BODY ends after one pass, so the body is evaluated and printed once.
		return SKIP_BODY;
	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
		return EVAL_PAGE;
	}
	
	private boolean checkRight() {
		boolean hasRight = false;
		
		// A missing or blank code grants access, so the body shows to everyone, logged in or not.
		if(txnCode != null && txnCode.trim().length() > 0) {
			HttpSession session = this.pageContext.getSession();
			BaseUser user = (BaseUser)session.getAttribute(Constants.LOGIN_USER);
			
			if(user != null) {
				Map rights = user.getRights();
				
				if(rights != null && rights.containsKey(txnCode)) {
					hasRight = true;
				}
			}
		} else {
			hasRight = true;
		}
		
		return hasRight;
	}
	
	/**
	 * Prints the values of the tag constants; the tag's own methods never call it.
	 */
	public static void main(String[] args) {
		System.out.println("SKIP_BODY:"+SKIP_BODY);
		System.out.println("EVAL_PAGE:"+ EVAL_PAGE);
		
		System.out.println("SKIP_PAGE:"+SKIP_PAGE);
		
		System.out.println("EVAL_BODY_INCLUDE:"+EVAL_BODY_INCLUDE);
		System.out.println("EVAL_BODY_AGAIN:"+EVAL_BODY_AGAIN);
	}
}
