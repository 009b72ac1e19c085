package com.evtaren.app.commons.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned item, read from the purchase JSON the billing service hands back.
 */
public class Purchase {

	/** "inapp" or "subs"; only "inapp" items can be consumed. */
	final String itemType;
	/** Needed to consume the item. */
	final String token;
	private final String json;
	private final String sku;
	private final int purchaseState;
	private final String developerPayload;

	public Purchase(String itemType, String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		this.itemType = itemType;
		this.json = json;
		this.sku = object.getString("productId");
		this.purchaseState = object.optInt("purchaseState");
		this.developerPayload = object.optString("developerPayload");
		this.token = object.optString("purchaseToken");
	}

	public String getSku() {
		return sku;
	}

	/** 0 purchased, 1 cancelled, 2 refunded. */
	public int getPurchaseState() {
		return purchaseState;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public String toString() {
		return "Purchase(type " + itemType + "): " + json;
	}
}
