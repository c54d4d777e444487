package com.tornevel.flow.registration;

import com.tornevel.base.BaseView;

public interface RegistrationPresenter extends BaseView {

	void showStepTitle(Integer titleRes);

	void showStepSubtitle(Integer subtitleRes);

	void showStepImage(Integer imageRes);

	/**
	 * Errors and hints each take either a resource id or a ready string.
	 */
	void showFieldError(Integer errorRes);

	void showFieldError(String errorMessage);

	void showFieldHint(Integer hintRes);

	void showFieldHint(String hint);

	void finishRegistration();

}
