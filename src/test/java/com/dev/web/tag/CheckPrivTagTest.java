/*
 * Tests CheckPrivTag, a JSP body tag that shows its body only when the logged-in user in the
 * session holds the right named by txnCode. Shown bodies are written out with #txnCode replaced by
 * that code, and a blank txnCode shows the body even with no user.
 */
package com.dev.web.tag;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Map;

import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockBodyContent;
import org.springframework.mock.web.MockPageContext;

import com.dev.Constants;
import com.dev.model.BaseUser;

public class CheckPrivTagTest {

	/**
	 * Builds a user whose rights map holds one entry, keyed and valued by the given code.
	 */
	private static BaseUser user(final String right) {
		return new BaseUser() {
			public Map getRights() {
				return Collections.singletonMap(right, right);
			}
			public String toString() {
				return right;
			}
		};
	}

	private CheckPrivTag tag(BaseUser user, String txnCode) {
		MockPageContext pageContext = new MockPageContext();
		// With a null user nothing is stored under Constants.LOGIN_USER, which models a visitor
		// who is not logged in.
		if (user != null)
			pageContext.getSession().setAttribute(Constants.LOGIN_USER, user);
		CheckPrivTag tag = new CheckPrivTag();
		tag.setPageContext(pageContext);
		tag.setTxnCode(txnCode);
		return tag;
	}

	@Test
	public void userWithRightSeesBody() throws Exception {
		CheckPrivTag tag = tag(user("edit"), "edit");
		assertEquals(BodyTag.EVAL_BODY_BUFFERED, tag.doStartTag());
		StringWriter out = new StringWriter();
		// The buffered body goes to out, where the test checks the substitution: "#txnCode"
		// becomes "edit".
		tag.setBodyContent(new MockBodyContent("<a href='go?code=#txnCode'>go</a>", out));
		assertEquals(Tag.SKIP_BODY, tag.doAfterBody());
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		assertEquals("<a href='go?code=edit'>go</a>", out.toString());
	}

	@Test
	public void rightDecidesWhetherBodyShows() throws Exception {
		assertEquals(Tag.SKIP_BODY, tag(user("view"), "edit").doStartTag());
		// Without a user the body is hidden, but a blank txnCode shows it regardless.
		assertEquals(Tag.SKIP_BODY, tag(null, "edit").doStartTag());
		assertEquals(BodyTag.EVAL_BODY_BUFFERED, tag(null, " ").doStartTag());
	}
}
