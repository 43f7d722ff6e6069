/*
 * Exercises QueryFactory, a singleton that loads SELECT definitions from an XML file, path string
 * or stream and returns each as a QueryString looked up by ID. Each test writes a small QUERIES
 * document into a temporary folder with the write helper, feeds it to parseXML and checks the
 * stored parts. The singleton keeps what it has parsed between calls, so the tests use distinct
 * IDs.
 */
package com.dev.common;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QueryFactoryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * When where is null, the WHERE element is left out entirely, so the test can check the
	 * parser's handling of a missing element.
	 */
	private File write(String id, String where) throws Exception {
		File f = tmp.newFile();
		String xml = "<QUERIES><SELECT ID=\"" + id + "\"><QUERY-TABLE>t_user</QUERY-TABLE><FIELD>id,name</FIELD>"
				+ (where == null ? "" : "<WHERE>" + where + "</WHERE>") + "<GROUP-BY>dept</GROUP-BY><ORDER-BY>name</ORDER-BY></SELECT></QUERIES>";
		Files.write(f.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test
	public void parsesQueriesFromFile() throws Exception {
		QueryFactory.getInstance().parseXML(write("users", "dept = ?"));
		QueryString qs = QueryFactory.getInstance().getQuery("users");
		assertEquals("t_user", qs.getTable());
		assertEquals("id,name", qs.getField());
		assertEquals("dept = ?", qs.getWhere());
		assertEquals("dept", qs.getGroup_by());
		assertEquals("name", qs.getOrder_by());
		// An unknown ID returns null rather than throwing.
		assertNull(QueryFactory.getInstance().getQuery("unknown"));
		QueryFactory.getInstance().parseXML(write("all", null));
		assertNull(QueryFactory.getInstance().getQuery("all").getWhere());
	}

	@Test
	public void escapedComparisonsInWhereAreRestored() throws Exception {
		// CDATA keeps the escaped text literal, so this checks that QueryFactory itself turns it
		// back into the comparison signs; it also covers the path-string overload.
		QueryFactory.getInstance().parseXML(write("ages", "<![CDATA[age &lt; ? and age &gt; ?]]>").getPath());
		assertEquals("age < ? and age > ?", QueryFactory.getInstance().getQuery("ages").getWhere());
	}

	@Test
	public void duplicateIdThrows() throws Exception {
		QueryFactory.getInstance().parseXML(write("twice", "1 = 1"));
		File again = write("twice", "2 = 2");
		try {
			QueryFactory.getInstance().parseXML(again);
			fail("duplicate id");
		} catch (Exception expected) {
		}
		// The failed second parse leaves the first definition of the ID in place.
		assertEquals("1 = 1", QueryFactory.getInstance().getQuery("twice").getWhere());
	}

	@Test
	public void illegalSourcesThrow() throws Exception {
		try {
			// A blank path, a directory and a null stream are each rejected with
			// IllegalArgumentException.
			QueryFactory.getInstance().parseXML("  ");
			fail("blank path");
		} catch (IllegalArgumentException expected) {
		}
		try {
			QueryFactory.getInstance().parseXML(tmp.getRoot());
			fail("no file");
		} catch (IllegalArgumentException expected) {
		}
		try {
			QueryFactory.getInstance().parseXML((InputStream) null);
			fail("null stream");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void streamReadsLikeFile() throws Exception {
		// The caller owns the stream and closes it in the finally block.
		InputStream is = new FileInputStream(write("streamed", "id = ?"));
		try {
			QueryFactory.getInstance().parseXML(is);
		} finally {
			is.close();
		}
		assertEquals("t_user", QueryFactory.getInstance().getQuery("streamed").getTable());
		assertEquals("id = ?", QueryFactory.getInstance().getQuery("streamed").getWhere());
	}
}
