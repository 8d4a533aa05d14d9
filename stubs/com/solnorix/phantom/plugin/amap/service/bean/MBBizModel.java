/** Stand-in for the map plug-in's API: who asks the map service (page, module, business), as the callers fill it in. */
package com.solnorix.phantom.plugin.amap.service.bean;

public class MBBizModel {
    private String pageName;
    private String moduleName;
    private String bizName;

    public MBBizModel() {
    }


    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    @Override
    public String toString() {
        return "MBBizModel(pageName=" + pageName + ", moduleName=" + moduleName + ", bizName=" + bizName + ")";
    }
}
