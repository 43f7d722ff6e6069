/*
 * Copies bean properties between objects by reflection, pairing each public getX on the source
 * with a target method named setX. convert picks the mode and calls doConvert, which pairs through
 * parseSourceBean and changes types through parseParamenter and primitiveToObject.
 */
package com.dev.util;

import com.dev.model.BaseObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ConvertUtil {
	private static Log log = LogFactory.getLog(ConvertUtil.class);

	public static void convert(Object target,Object src) throws Exception{
		convert(target, src, false);
	}
	
	/**
	 * 复制src对象到target对象,通过底层反射实现
	 * src中的参数将把将字符型转化为各种对应的数据类型
	 * copyNull为false时不拷贝空属性
	 * @param target 目标对象
	 * @param src 复制的源对象
	 * @throws Exception
	 */
	public static void convert(Object target,Object src,boolean copyNull) throws Exception{
		if(target == null || src == null)
			throw new IllegalArgumentException("\u590d\u5236\u5bf9\u8c61\u65f6\u53c2\u6570\u975e\u6cd5\uff0c\u6e90\u5bf9\u8c61\u6216\u76ee\u7684\u5bf9\u8c61\u4e3a\u7a7a\uff01");
		//form 设置String 时，目的对象为空""时将源对象 复制空时 赋值""
		//model 双方对象需要重新赋值，这样才能赋值为(空)null
		boolean isModel2Form = false;
		// Model-to-form mode is on when the classes differ and the source is a BaseObject; empty
		// or null values are then written as "" instead of null.
		if(!target.getClass().getName().equals(src.getClass().getName()) && src instanceof BaseObject)
			isModel2Form = true;
		
		doConvert(target,src,copyNull,isModel2Form);
	}
	
	public static Object getFieldValue(Object obj,String prop) throws Exception{
		StringBuffer methodName = new StringBuffer(64);
		// prop must be non-empty; e.g. "name" gives getName, called with no arguments.
		methodName.append("get").append(prop.substring(0,1).toUpperCase()).append(prop.substring(1));
		Method method = obj.getClass().getMethod(methodName.toString(), null);
		return method.invoke(obj, null);
	}
	
	/**
	 * copyNull true-复制空的属性
	 * 
	 * @param target
	 * @param src
	 * @param copyNull
	 * @param isModel2Form 为true 时,value为空时,将给      ''空字符串赋值
	 * @throws Exception
	 */
	private static void doConvert(Object target,Object src,boolean copyNull,boolean isModel2Form) throws Exception{
		// Pairing is by name only; parseSourceBean turns the source's public getters into a
		// setter-name-to-getter map.
		Method[] method = src.getClass().getMethods();
		//通过源get方法得到目的set方法
		Map map = parseSourceBean(src,method);
		method = target.getClass().getMethods();
		for(int i=0;i<method.length;i++){
			String targetMethodName = method[i].getName();
			//param : set方法的参数类型
			if(map.containsKey(targetMethodName)){
				Class targetType = method[i].getParameterTypes()[0];
				Method srcMethod = (Method)map.get(targetMethodName);
				Object value = srcMethod.invoke(src, null);
				if(value != null){
					// A value whose text is blank is not converted: non-primitive targets get null
					// or "", primitive ones keep their current value.
					if(value.toString().trim().length() == 0){
						if(!targetType.isPrimitive())
							method[i].invoke(target, isModel2Form ? "" : null);
						continue;
					}
					Class srcType = srcMethod.getReturnType();
					// Types are compared exactly, so int against Integer still goes through
					// parseParamenter.
					if(!targetType.equals(srcType)){
						//复制参数可能存在类型不同情况
						value = parseParamenter(targetType,srcType,value);
					}
					method[i].invoke(target, value);
					
				}else if(copyNull == true && !targetType.isPrimitive()){
					// A null source value is copied only when copyNull is set, and never into a
					// primitive target.
					method[i].invoke(target, isModel2Form ? "" : null);
				}
			}
		}
		map.clear();
	}
	
	private static Map parseSourceBean(Object source,Method method[])throws Exception {
		Map map = new HashMap();
		for(int i=0;i<method.length;i++){
			String method_name = method[i].getName();
			if(method_name.startsWith("get") && !"getClass".equals(method_name)){
				// Only the first "get" is swapped, e.g. getName becomes setName; getClass is
				// skipped.
				map.put(method_name.replaceFirst("get","set"), method[i]);
			}
		}
		return map;
	}
	
	/**
	 * 参数必须同时为合法参数，即同时为例如String，Date等各种具体类型
	 * @param targetType
	 * @param srcType
	 * @return
	 * @throws Exception
	 */
	private static Object parseParamenter(Class targetType,Class srcType,Object strValue)throws Exception{
		// This name stays as given even after a primitive is swapped for its wrapper, so the tests
		// below see "int", not "java.lang.Integer".
		String targetTypeName = targetType.getName();
		Object ret = null;
		if(targetTypeName.equals("java.lang.String")){
			if(strValue != null){
				String srcTypeName = srcType.getName();
				// A Timestamp's text is cut at its first dot, dropping fractional seconds.
				if(srcTypeName.equals("java.sql.Timestamp")){
					String s = strValue.toString();
					int index = s.indexOf(".");
					ret = s.substring(0, index);
				}else{
					ret = strValue.toString();
				}
			}
		}else{
			if(targetType.isPrimitive())		// 基本类型转为包装类
				targetType = primitiveToObject(targetType,targetTypeName);
			//直接用构造方法
			if(targetTypeName.startsWith("java.math.") || "java.util.Date".equals(targetTypeName)){
				// java.math types and java.util.Date are built with their String constructor.
				Constructor c = targetType.getConstructor("java.lang.String".getClass());
				ret = c.newInstance(strValue);
			}else{
				if(targetTypeName.equals("java.sql.Timestamp") && strValue != null){
					String value = strValue.toString().trim();
					int len = value.trim().length();
					// Values of 8 to 10 characters are taken as date only and get " 00:00:00.0"
					// appended; values over 11 characters without a dot get ".0"; 11 characters
					// stay as they are.
					if(len > 7 && len < 11)
						value += " 00:00:00.0";
					else if(len > 11 && value.indexOf(".") == -1)
						value += ".0";
					strValue = value;
				}else if(targetTypeName.equals("java.sql.Date") && strValue != null){
					String value = strValue.toString().trim();
					// Anything past the first 10 characters is cut before java.sql.Date.valueOf.
					if(value.length() > 10)
						value = value.substring(0,10);
					strValue = value;
				}
				// Other targets, including wrapped primitives, go through a static
				// valueOf(String), e.g. an int target with "42" calls Integer.valueOf("42").
				Method method = targetType.getMethod("valueOf", "java.lang.String".getClass());
				ret = method.invoke(targetType, strValue);
			}
		}
		return ret;
	}
	
	private static Class primitiveToObject(Class targetType,String targetTypeName) throws ClassNotFoundException{
		// Maps int, long, float, double, boolean, char and byte to their wrappers; any other type
		// comes back unchanged.
		if("int".equals(targetTypeName))
			targetType = Class.forName("java.lang.Integer");
		else if("long".equals(targetTypeName))
			targetType = Class.forName("java.lang.Long");
		else if("float".equals(targetTypeName))
			targetType = Class.forName("java.lang.Float");
		else if("double".equals(targetTypeName))
			targetType = Class.forName("java.lang.Double");
		else if("boolean".equals(targetTypeName))
			targetType = Class.forName("java.lang.Boolean");
		else if("char".equals(targetTypeName))
			targetType = Class.forName("java.lang.Character");
		else if("byte".equals(targetTypeName))
			targetType = Class.forName("java.lang.Byte");
		return targetType;
	}

	public static void main(String[] args) throws Exception{

	}
}
