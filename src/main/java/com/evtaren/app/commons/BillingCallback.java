package com.evtaren.app.commons;

import com.evtaren.app.commons.billing.Inventory;
import com.evtaren.app.commons.billing.Purchase;

import java.util.List;

/**
 * What a {@link BillingHelper} asks of its activity: the SKUs to look up, and where to report the
 * owned items and a finished purchase.
 */
public interface BillingCallback {

	/** The SKUs the inventory query is made for. */
	List<String> getSkuList();

	/** Receives the owned items after a successful inventory query. */
	void onInventoryQuerySuccess(Inventory inventory);

	/** Receives a purchase that finished and passed the developer payload check. */
	void onPurchaseSuccess(Purchase purchase);
}
