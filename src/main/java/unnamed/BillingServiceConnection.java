/*
 * Keeps the BillingHelper's mService in step with the billing service binding, clearing it on
 * disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.evtaren.app.commons.BillingHelper;

/**
 * A {@link ServiceConnection} implementation for {@link BillingHelper}.
 */
public class BillingServiceConnection implements ServiceConnection {

	final BillingHelper helper;

	public BillingServiceConnection(BillingHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.mService = null;
    }

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Stub.asInterface wraps the binder as the service interface, whether the binder is local
		// or a remote proxy.
		helper.mService = IInAppBillingService.Stub.asInterface(service);
    }
}
