package com.tornevel.flow.registration;

import com.tornevel.base.BaseView;

public interface RegistrationView extends BaseView {

	void showStepTitle(Integer titleRes);

	void showStepSubtitle(Integer subtitleRes);

	void showStepImage(Integer imageRes);

	/**
	 * Errors and hints each take either a resource id or a ready string.
	 */
	void showFieldError(Integer errorRes);

	void showFieldHint(Integer hintRes);

	void setPhoneMask(String mask);

	void setBirthDateMask(String mask);

	/**
	 * The account is made and signed in.
	 */
	void showLoading();

}
