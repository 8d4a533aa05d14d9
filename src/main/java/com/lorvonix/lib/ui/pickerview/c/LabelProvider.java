package com.lorvonix.lib.ui.pickerview.c;

/**
 * 标签提供者。
 */
public interface LabelProvider {

    /**
     * 获取当前提供者提供的标签。
     * 
     * @return 标签。
     */
    public String getLabel();

}
