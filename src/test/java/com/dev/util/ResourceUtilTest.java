/*
 * Tests ResourceUtil, a static front over the Spring ResourcePatternResolver given to
 * setResourcePatternResolver. With a PathMatchingResourcePatternResolver, a file: location
 * resolves to the same file, to an open stream and to its whole text. With the resolver set to
 * null, each of the three methods throws IllegalStateException.
 */
package com.dev.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class ResourceUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsResourceThroughResolver() throws Exception {
		File f = tmp.newFile("sql.txt");
		Files.write(f.toPath(), "select 1".getBytes(StandardCharsets.UTF_8));
		String location = "file:" + f.getPath();
		ResourceUtil.setResourcePatternResolver(new PathMatchingResourcePatternResolver());
		// Both sides are made canonical, so different spellings of the same temporary path still
		// compare equal.
		assertEquals(f.getCanonicalFile(), ResourceUtil.getFile(location).getCanonicalFile());
		InputStream is = ResourceUtil.getInputStream(location);
		try {
			// The first byte is the 's' of "select 1", which shows the stream reads the written
			// file from its start.
			assertEquals('s', is.read());
		} finally {
			is.close();
		}
		assertEquals("select 1", ResourceUtil.fileToString(location));
	}

	@Test
	public void withoutResolverEachCallThrows() throws Exception {
		// The resolver is static state, so clearing it here affects any later caller in the same
		// JVM.
		ResourceUtil.setResourcePatternResolver(null);
		try {
			ResourceUtil.getFile("file:x");
			fail("getFile");
		} catch (IllegalStateException expected) {
		}
		try {
			ResourceUtil.getInputStream("file:x");
			fail("getInputStream");
		} catch (IllegalStateException expected) {
		}
		try {
			ResourceUtil.fileToString("file:x");
			fail("fileToString");
		} catch (IllegalStateException expected) {
		}
	}
}
