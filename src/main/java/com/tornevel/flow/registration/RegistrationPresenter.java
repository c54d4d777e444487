/*
 * Receives each sign-up field as it is edited, with the PIN arriving paired with its confirmation.
 * It reports validity on demand through isFormValid and submits through submitSignUp.
 */
package com.tornevel.flow.registration;

import com.tornevel.base.BasePresenter;

/**
 * The sign-up form's actions.
 */
public interface RegistrationPresenter extends BasePresenter {

	void setName(String name);

	void onPhoneChanged(String phone);

	void onBirthDateChanged(String birthDate);

	void onEmailChanged(String email);

	void onPinChanged(String pin, String confirmPin);

	void submitSignUp();

	boolean isFormValid();
}
