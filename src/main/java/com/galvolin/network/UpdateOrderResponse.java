/*
 * Reports an order-update Result to its UpdateOrderRequest: NO_ERROR calls onUpdateOrderSuccess,
 * and every other code calls onUpdateOrderFailed with the code and NetworkUtil's common message.
 */
package com.galvolin.network;

class UpdateOrderResponse implements Response {
    final UpdateOrderRequest request;

    UpdateOrderResponse(UpdateOrderRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            case NetworkCode.NO_ERROR:
                request.onUpdateOrderSuccess();
                break;
            default:
                request.onUpdateOrderFailed(code, NetworkUtil.getCommonErrorMessage(code));
                break;
        }
    }
}
