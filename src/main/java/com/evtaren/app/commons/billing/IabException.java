package com.evtaren.app.commons.billing;

/**
 * Thrown by the blocking {@link IabHelper} calls; carries the failed {@link IabResult}.
 */
public class IabException extends Exception {

	private final IabResult result;

	public IabException(IabResult result) {
		super(result.toString());
		this.result = result;
	}

	public IabResult getResult() {
		return result;
	}
}
