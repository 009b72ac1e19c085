package com.evtaren.app.commons.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items owned by the user, by SKU, as found by {@link IabHelper#queryInventory}.
 */
public class Inventory {

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** Returns the owned purchase of the SKU, or null when it is not owned. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}
}
