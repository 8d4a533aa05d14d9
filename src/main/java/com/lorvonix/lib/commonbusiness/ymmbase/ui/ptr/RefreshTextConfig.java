/*
 * Immutable set of four header title texts, made through the nested Builder. build() replaces any
 * text left null or empty with a fixed default string before copying the Builder's fields into the
 * config. CommonSwipeRefreshHeader reads the getters on each UI callback.
 */
package com.lorvonix.lib.commonbusiness.ymmbase.ui.ptr;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class RefreshTextConfig {
    private String prepareText;
    private String beginText;
    private String completeText;
    private String releaseToRefreshText;

    /**
     * Copies the Builder's values at this moment, so later setter calls on the same Builder do not
     * change this config.
     */
    public RefreshTextConfig(Builder builder) {
        AppMethodBeat.i(504011);
        prepareText = builder.prepareText;
        beginText = builder.beginText;
        completeText = builder.completeText;
        releaseToRefreshText = builder.releaseToRefreshText;
        AppMethodBeat.o(504011);
    }

    public String getRefreshPrepareText() {
        return prepareText;
    }

    public String getRefreshBeginText() {
        return beginText;
    }

    public String getRefreshCompleteText() {
        return completeText;
    }

    public String getReleaseToRefreshText() {
        return releaseToRefreshText;
    }

    /**
     * Each setter returns the same Builder for chaining. Any setter left uncalled falls back to
     * its default in build().
     */
    public final static class Builder {
        private String prepareText;
        private String beginText;
        private String completeText;
        private String releaseToRefreshText;

        public Builder setRefreshPrepareText(String prepareText) {
            this.prepareText = prepareText;
            return this;
        }

        public Builder setRefreshBeginText(String beginText) {
            this.beginText = beginText;
            return this;
        }

        public Builder setRefreshCompleteText(String completeText) {
            this.completeText = completeText;
            return this;
        }

        public Builder setReleaseToRefreshText(String releaseToRefreshText) {
            this.releaseToRefreshText = releaseToRefreshText;
            return this;
        }

        public RefreshTextConfig build() {
            AppMethodBeat.i(503896);
            // TextUtils.isEmpty treats null and "" alike, so passing an empty string also yields
            // the default, while a text of only spaces is kept.
            if (TextUtils.isEmpty(prepareText)) {
                prepareText = "下拉更新";
            }
            if (TextUtils.isEmpty(beginText)) {
                beginText = "更新中...";
            }
            if (TextUtils.isEmpty(completeText)) {
                completeText = "更新完成";
            }
            if (TextUtils.isEmpty(releaseToRefreshText)) {
                releaseToRefreshText = "松开更新";
            }
            // The defaults are written into the Builder's own fields, so calling build() again on
            // the same Builder gives the same texts.
            RefreshTextConfig refreshTextConfig = new RefreshTextConfig(this);
            AppMethodBeat.o(503896);
            return refreshTextConfig;
        }
    }


}
