/** Stand-in for the maker's network library (com.mb.lib.network): the result and error message every answer carries. */
package com.mb.lib.network.response;

/**
 * Common part of the server's answers: result 1 is success, any other value is a refusal whose
 * reason is in errorMsg. Answers with data extend this class with their own fields.
 */
public class BaseResponse {

    public static final int RESULT_SUCCESS = 1;

    private int result;
    private String errorMsg;

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return result == RESULT_SUCCESS;
    }
}
