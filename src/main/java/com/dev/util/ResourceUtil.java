/*
 * Resolves resource locations through a Spring ResourcePatternResolver that
 * setResourcePatternResolver must supply first; each method throws IllegalStateException while it
 * is unset.
 */
package com.dev.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.ResourcePatternResolver;

public class ResourceUtil {
	private static ResourcePatternResolver rpr = null;
	
	public static void setResourcePatternResolver(ResourcePatternResolver _rpr){
		rpr = _rpr;
	}
	
	public static File getFile(String file) throws IOException{
		File f = null;
		if(rpr != null){
			Resource resource = rpr.getResource(file);
			// A null resource leaves the result null; getFile fails for resources not on the file
			// system.
			if(resource != null)
				f = resource.getFile();
		}else
			throw new IllegalStateException("\u7c7b\u53d8\u91cf[ResourcePatternResolver]\u672a\u521d\u59cb\u5316!");
		return f;
	}
	
	public static InputStream getInputStream(String file) throws IOException{
		InputStream is = null;
		if(rpr != null){
			Resource resource = rpr.getResource(file);
			// A null resource gives a null stream; the caller must close any stream returned.
			if(resource != null)
				is = resource.getInputStream();
		}else
			throw new IllegalStateException("\u7c7b\u53d8\u91cf[ResourcePatternResolver]\u672a\u521d\u59cb\u5316!");
		return is;
	}
	
	public static String fileToString(String file) throws IOException{
		FileReader fr = null;
		StringBuffer sb = new StringBuffer(128);
		if(rpr != null){
			Resource resource = rpr.getResource(file);
			if(resource != null){
				// Reads with the platform default charset in 1024-char chunks and closes the
				// reader even on failure; a null resource gives an empty string.
				fr = new FileReader(resource.getFile());
				try{
					char[] cbuf = new char[1024];
					int len;
					while((len = fr.read(cbuf)) != -1){
						sb.append(cbuf, 0, len);
					}
				}finally{
					fr.close();
				}
			}
		}else{
			throw new IllegalStateException("\u7c7b\u53d8\u91cf[ResourcePatternResolver]\u672a\u521d\u59cb\u5316!");
		}
		return sb.toString();
	}
}
