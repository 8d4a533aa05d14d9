package com.lorvonix.lib.ui.pickerview.b;

/**
 * 滚轮选择监听器的特征。<br/>
 */
public interface SelectMarker {

}
