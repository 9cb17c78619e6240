/*
 * Holds the version control reply as a list of VersionsBean entries, one per app type. Each entry
 * keeps its version, minimum supported version, redirect link and description as strings, so
 * comparing versions is left to the caller.
 */
package com.dorvero.chain.bean;

import java.util.List;

/**
 * The APP_VERSION_CONTROL reply: one entry per app type.
 */
public class UpdataVo {

    /**
     * Null until set. An empty list means the reply held no entries.
     */
    private List<VersionsBean> versions;

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public void setVersions(List<VersionsBean> versions) {
        this.versions = versions;
    }

    public static class VersionsBean {

        /**
         * The list has no key, so a caller finds its own entry by matching this value.
         */
        private String app_type;
        private String version;
        /**
         * A string like version, so ordering the two takes parsing outside this class.
         */
        private String minimum_support;
        private String redirect_url;
        private String desc;

        public String getApp_type() {
            return app_type;
        }

        public void setApp_type(String app_type) {
            this.app_type = app_type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getMinimum_support() {
            return minimum_support;
        }

        public void setMinimum_support(String minimum_support) {
            this.minimum_support = minimum_support;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
