/*
 * Map event with no data; EventMoudle returns its static module name.
 */
package com.mb.lib.nav.lib.common.event;

// 标志偏航  
public class TrespassEvent implements IMapEvent {
	
	public static String moudleName="TrespassEvent";

	@Override
	public String EventMoudle() {
		return moudleName;
	}

}
