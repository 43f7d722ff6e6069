/*
 * Loads query definitions from XML and keeps them by ID for lookup. Callers take the single
 * instance, call any parseXML overload one or more times, then fetch a QueryString with getQuery.
 * Every overload checks its argument, reads the document with the same restricted reader and hands
 * it to putQueryMap, so all loaded files fill one shared map.
 */
package com.dev.common;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class QueryFactory {
	/**
	 * Static, but created and filled only through the instance; IDs must be unique across every
	 * document parsed, not just within one.
	 */
	private static Map queryMap;
	private final static QueryFactory instance = new QueryFactory();
	/**
	 * Singleton Pattern
	 *
	 */
	private QueryFactory() {
		queryMap = new HashMap();
	}
	public static QueryFactory getInstance(){
		return instance;
	}

	/**
	 * 创建不解析外部实体的SAXReader
	 */
	private static SAXReader createReader() throws Exception{
		// External general and parameter entities and external DTD loading are switched off before
		// any read.
		SAXReader xmlReader = new SAXReader();
		xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		xmlReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return xmlReader;
	}

	public void parseXML(String xmlfile) throws Exception{
		if(xmlfile == null || xmlfile.trim().length()==0){
			throw new IllegalArgumentException("\u8c03\u7528parseXML(String xmlfile)\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a!");
		}
		SAXReader xmlReader = createReader();
	    Document document = xmlReader.read(new File(xmlfile));
	    putQueryMap(document);
	}
	
	public void parseXML(File file) throws Exception{
		if(file == null || !file.isFile()){
			throw new IllegalArgumentException("\u8c03\u7528parseXML(File file)\u53c2\u6570\u975e\u6cd5!");
		}
		SAXReader xmlReader = createReader();
	    Document document = xmlReader.read(file);
	    putQueryMap(document);
	}
	
	public void parseXML(InputStream is) throws Exception{
		if(is == null){
			throw new IllegalArgumentException("\u9519\u8bef: \u8c03\u7528parseXML(InputStream is)\u53c2\u6570\u975e\u6cd5!");
		}
		SAXReader xmlReader = createReader();
	    Document document = xmlReader.read(is);
	    putQueryMap(document);
	}
	
	private void putQueryMap(Document document) throws Exception{
	    Element root = document.getRootElement();
	    // Only direct SELECT children of the root are read; if a duplicate ID is met, the SELECT
	    // elements before it in this document stay in the map.
	    for(Iterator iter = root.elementIterator("SELECT");iter.hasNext();){
	    	Element element = (Element)iter.next();
	    	String id = element.attributeValue("ID");
	    	if(queryMap.containsKey(id))
	    		throw new Exception("\u9519\u8bef: \u67e5\u8be2\u8bed\u53e5\u914d\u7f6e\u6587\u4ef6xml\u4e2d\u5b58\u5728\u91cd\u590d\u7684selectId:"+id);
	    	QueryString qs = new QueryString();
	  	    // A missing child element gives null for that part of the query.
	  	    qs.setTable(element.elementText("QUERY-TABLE"));
	  	    qs.setField(element.elementText("FIELD"));
	  	    String where = element.elementText("WHERE");
	  	    // Literal &lt; and &gt; still in the WHERE text are turned back into < and >, e.g. "a
	  	    // &lt; 5" becomes "a < 5".
	  	    if(where != null && where.indexOf("&lt;") > -1)
	  	    	where = where.replaceAll("&lt;", "<");
	  	    if(where != null && where.indexOf("&gt;") > -1)
	  	    	where = where.replaceAll("&gt;", ">");
	  	    qs.setWhere(where);
	  	    qs.setGroup_by(element.elementText("GROUP-BY"));
	  	    qs.setOrder_by(element.elementText("ORDER-BY"));
	  	    queryMap.put(id, qs);
	    }
	}
	
	public QueryString getQuery(String selectId){
		// Null, blank or unknown IDs all give null.
		if(selectId != null && selectId.trim().length() > 0 && queryMap.containsKey(selectId))
			return (QueryString)queryMap.get(selectId);
		return null;
	}

	public static void main(String[] args) throws Exception {
	}
}
