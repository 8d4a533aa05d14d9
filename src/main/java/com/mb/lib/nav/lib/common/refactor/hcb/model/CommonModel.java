/*
 * Gson fills content with whatever JSON arrives beyond BaseResponse's own fields.
 */
package com.mb.lib.nav.lib.common.refactor.hcb.model;

import com.mb.lib.network.response.BaseResponse;

/** An answer whose content has no fixed form; its reader converts it (maps and lists as Gson gives them). */
public class CommonModel extends BaseResponse {
    public Object content;
}
