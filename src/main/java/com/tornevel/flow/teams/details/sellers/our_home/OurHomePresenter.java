package com.tornevel.flow.teams.details.sellers.our_home;

import com.tornevel.base.BasePresenterImplementation;
import com.tornevel.base.BaseView;

/**
 * Adds nothing to the base class.
 */
public final class OurHomePresenter extends BasePresenterImplementation<BaseView> implements OurHomeRouter {

}
