/*
 * Declares the pay entry point and the request object it takes. A caller builds a PaymentRequest
 * with chained setters, adds any extra key-value pairs with putExtra, then passes it to pay, which
 * returns nothing. The request itself only stores values and does no checking.
 */
package com.galvolin.manager;

import com.galvolin.utils.NotProguard;

import java.util.HashMap;

/*
 * 支付模块
 */
public interface PaymentManager extends NotProguard {

	/**
	 * Starts a pay; the result goes to the registered PayHandler.
	 */
	void pay(PaymentRequest request);

	/**
	 * Plain mutable holder: no setter validates its input, so unset strings stay null and amount,
	 * gameCoinAmount and count stay 0.
	 */
	public static class PaymentRequest implements NotProguard {

		private String productId;
		private String productName;
		private String productDescription;
		private String currency;
		/**
		 * amount and gameCoinAmount are float, so a value such as 0.1 is held only approximately.
		 */
		private float amount;
		private float gameCoinAmount;
		private int count;
		private String serverId;
		private String gameUserId;
		private String gameUsername;
		private String gameExtra;

		/**
		 * Sent to the server as extra_data; read by reflection in CreateOrderRequest, null until the
		 * first putExtra.
		 */
		private HashMap<String, Object> extraMap;

		public String getProductId() {
			return productId;
		}

		public String getProductName() {
			return productName;
		}

		public String getProductDescription() {
			return productDescription;
		}

		public String getCurrency() {
			return currency;
		}

		public float getAmount() {
			return amount;
		}

		public float getGameCoinAmount() {
			return gameCoinAmount;
		}

		public int getCount() {
			return count;
		}

		public String getServerId() {
			return serverId;
		}

		public String getGameUserId() {
			return gameUserId;
		}

		public String getGameUsername() {
			return gameUsername;
		}

		public String getGameExtra() {
			return gameExtra;
		}

		/**
		 * Each setter returns this so calls chain, e.g. new
		 * PaymentRequest().setProductId(id).setAmount(6f).setCount(1).
		 */
		public PaymentRequest setProductId(String productId) {
			this.productId = productId;
			return this;
		}

		public PaymentRequest setProductName(String productName) {
			this.productName = productName;
			return this;
		}

		public PaymentRequest setProductDescription(String productDescription) {
			this.productDescription = productDescription;
			return this;
		}

		public PaymentRequest setCurrency(String currency) {
			this.currency = currency;
			return this;
		}

		public PaymentRequest setAmount(float amount) {
			this.amount = amount;
			return this;
		}

		public PaymentRequest setGameCoinAmount(float gameCoinAmount) {
			this.gameCoinAmount = gameCoinAmount;
			return this;
		}

		public PaymentRequest setCount(int count) {
			this.count = count;
			return this;
		}

		public PaymentRequest setServerId(String serverId) {
			this.serverId = serverId;
			return this;
		}

		public PaymentRequest setGameUserId(String gameUserId) {
			this.gameUserId = gameUserId;
			return this;
		}

		public PaymentRequest setGameUsername(String gameUsername) {
			this.gameUsername = gameUsername;
			return this;
		}

		public PaymentRequest setGameExtra(String gameExtra) {
			this.gameExtra = gameExtra;
			return this;
		}

		/**
		 * Creates the map on the first call. A repeated key replaces the earlier value, since
		 * HashMap.put overwrites: putExtra("a", 1).putExtra("a", 2) leaves the single entry a=2.
		 * Null keys and values are accepted.
		 */
		public PaymentRequest putExtra(String key, Object value) {
			if (extraMap == null) {
				extraMap = new HashMap<String, Object>();
			}
			extraMap.put(key, value);
			return this;
		}
	}
}
