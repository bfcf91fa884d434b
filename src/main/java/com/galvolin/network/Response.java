package com.galvolin.network;

import org.json.JSONObject;

/** 服务器返回结果的回调 */
public interface Response {

    void onResponse(Result result);

    /** the server's ret code (or a client-side NetworkCode) and its data object */
    public static class Result {
        /**
         * Both fields are final, so a Result built on a worker thread can be read unchanged on the
         * main thread.
         */
        private final int code;
        private final JSONObject data;

        public Result(int code, JSONObject data) {
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public JSONObject getData() {
            return data;
        }
    }
}
