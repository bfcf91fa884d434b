package com.galvolin.engine.thirdplatform;

import com.galvolin.manager.ShareManager;
import com.galvolin.utils.NotProguard;

/**
 * 这是一个抽象接口，第三层平台类型都实现这个接口
 * 
 */
public interface ThirdPlatform extends NotProguard {
	
	/**
	 * 返回这个第三方平台的名字。
	 */
	public String getName();
	
	/**
	 * 返回配置参数中每个键的值。
	 */
	public String getParam(String key);
	
	/**
	 * 返回按钮显示的资源。
	 */
	public int getIconResource();
	
	/**
	 * 请求登录这个第三方平台。
	 */
	public void requestLogin();
	
	
	/**
	 * 请求分享。
	 * 
	 * @param request 分享请求。
	 */
	public void requestShare( ShareManager.ShareRequest request );
	
}
