/*
 * Callbacks for Utils.generateIosDialog, one per button, each run when its button is pressed.
 */
package com.fenvarix.utilslib.interfaces;

public interface CustomDialogButtonClicksListener {
	void positiveButtonClick();

	void negativeButtonClick();
}
