/*
 * Shared application-wide settings held in static fields; all are final constants except
 * PAGE_SIZE, which stays assignable at runtime.
 */
package com.dev;

public class Constants {
    //测试模式
    public static final boolean TESTING = false;
    
    //表格的添加按钮代码
    public static final String ADDCODE = "addcode";
    
    //每页默认记录数
    public static int PAGE_SIZE = 10;
    
    //session中登录用户的key
    public static final String LOGIN_USER = "LOGIN_USER";
    
    //默认密码
    public static final String PWD_DEFAULT = "123";
    
    //密码加密算法
    public static final String PWD_ALGORITHM = "MD5";
}
