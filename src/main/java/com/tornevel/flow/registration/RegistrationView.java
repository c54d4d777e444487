package com.tornevel.flow.registration;

import com.tornevel.base.BaseView;

public interface RegistrationView extends BaseView {

	void showPhoneError(Integer errorRes);

	void showBirthDateError(Integer errorRes);

	void showConfirmPinError(Integer errorRes);

	/**
	 * Each error setter takes a string resource id, or null to clear that field's error.
	 */
	void showEmailError(Integer errorRes);

	void showPinError(Integer errorRes);

	void setPhoneMask(String mask);

	void setBirthDateMask(String mask);

	/**
	 * The account is made and signed in.
	 */
	void onSignedUp();

}
