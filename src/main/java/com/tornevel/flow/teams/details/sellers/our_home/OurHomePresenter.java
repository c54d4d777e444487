package com.tornevel.flow.teams.details.sellers.our_home;

import com.tornevel.base.BasePresenterImplementation;

/**
 * Uses Object as its view type and adds nothing to the base class.
 */
public final class OurHomePresenter extends BasePresenterImplementation<Object> implements OurHomeRouter {

}
